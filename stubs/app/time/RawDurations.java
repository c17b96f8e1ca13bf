// Stand-in for kotlin.time internals (Duration helpers, not public): raw duration arithmetic (not served here): plain, members called only.
package app.time;

public final class RawDurations {
    public static long addRaw(long a, long b) {
        return a + b;
    }

    public static long negateRaw(long value) {
        return -value;
    }
}
