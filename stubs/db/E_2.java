// Stand-in for kotlinx.coroutines builders as the ads SDK's code calls them (obfuscated names); nothing is started here (not served here): plain, with only the members the app calls.
package db;

public final class E_2 {
    private E_2() {}

    /** launch(scope, context, start, block): the SDK's background block is not run. */
    public static Object A(Object scope, Object context, Object start, Object block, int mask) { return null; }

    /** CoroutineScope(context). */
    public static Object c(Object context) { return context; }

    /** runBlocking(block): the SDK's block is not run. */
    public static Object G(Object block) { return null; }

    /** runBlocking(context, block): the SDK's block is not run, so no ad comes back. */
    public static Object F(Object context, Object block) { return null; }
}
