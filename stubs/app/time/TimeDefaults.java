// Stand-in for kotlin.time internals copied into the app (not served here): a default duration.
package app.time;

public final class TimeDefaults {
    public static final long duration = 0L;
}
