// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Ca;

/** Material's ViewUtils.RelativePadding: start (b), end (d) and bottom (e). */
public class a_2 {
    public int b;
    public int d;
    public int e;
}
