// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package v0;

/** Media3's Assertions: h = checkState. */
public final class b_2 {
    private b_2() {}

    public static void h(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
    public static void c(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }
}
