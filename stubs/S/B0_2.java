// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

/** AndroidX WindowInsetsCompat: a = its impl, d() = system window insets, a/b/c() = bottom/left/right. */
public class B0_2 {
    public z0_2 a = new z0_2();

    public Object d() { return null; }

    public int a() { return 0; }

    public int b() { return 0; }

    public int c() { return 0; }
}
