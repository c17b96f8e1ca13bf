// Stand-in for an obfuscated library internal (no artifact has it under this name): plain, members called only.
package v0;

/** Media3's Util: j = constrainValue(value, min, max). */
public final class v_2 {
    private v_2() {}

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
