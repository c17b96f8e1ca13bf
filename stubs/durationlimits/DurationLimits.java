// Stand-in for kotlin.time internals (Duration helpers, not public): the millisecond range (not served here): plain, members called only.
package durationlimits;

public final class DurationLimits {
    public static long coerceMillis(long millis) {
        long max = 4611686018427387903L;
        return Math.max(-max, Math.min(max, millis));
    }
}
