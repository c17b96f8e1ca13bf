// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package S;

/** AndroidX Insets: d = bottom. */
public class y0_2 {
    public int d;
}
