// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

/** AndroidX WindowInsetsCompat.Impl: g() = mandatory system gesture insets. */
public class z0_2 {
    public y0_2 g() { return new y0_2(); }
}
