// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package Q;

/** AndroidX TextDirectionHeuristicCompat's algorithm: 0 = RTL, 1 = LTR, else unknown. */
public interface f_2 {
    int a(CharSequence text, int count);
}
