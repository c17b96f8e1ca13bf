// Stand-in for kotlin.time internals (Duration helpers, not public): unit conversion (not served here): plain, members called only.
package timeconversion;

import kotlin.time.DurationUnit;

public final class DurationConversions {
    private static double nanos(DurationUnit unit) {
        switch (unit.name()) {
            case "NANOSECONDS": return 1.0;
            case "MICROSECONDS": return 1e3;
            case "MILLISECONDS": return 1e6;
            case "SECONDS": return 1e9;
            case "MINUTES": return 60e9;
            case "HOURS": return 3600e9;
            default: return 86400e9;
        }
    }

    public static double convertDurationUnit(double value, DurationUnit source, DurationUnit target) {
        return value * nanos(source) / nanos(target);
    }

    public static long convertDurationUnitOverflow(long value, DurationUnit source, DurationUnit target) {
        return (long) convertDurationUnit((double) value, source, target);
    }

    /**
     * Rounds through double, so values above 2^53 can lose precision; Kotlin converts longs
     * exactly, with saturation.
     */
    public static long convertDurationUnitLong(long value, DurationUnit source, DurationUnit target) {
        double result = convertDurationUnit((double) value, source, target);
        if (result >= Long.MAX_VALUE) return Long.MAX_VALUE;
        if (result <= Long.MIN_VALUE) return Long.MIN_VALUE;
        return (long) result;
    }
}
