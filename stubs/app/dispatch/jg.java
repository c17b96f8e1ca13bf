// Stand-in for AndroidX concurrent-futures helper (obfuscated name) (not served here): plain, with only the members the app calls.
package app.dispatch;

public final class jg {
    private jg() {}

    public static Object a(android.content.Context context, f7_2 request, futures.Completer completer) { return null; }
}
