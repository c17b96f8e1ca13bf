// Stand-in for ExoPlayer's platform metrics helper (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public final class MetricsCompat {
    private MetricsCompat() {}

    public static void setDrmType(android.media.metrics.PlaybackMetrics.Builder builder, int drmType) { builder.setDrmType(drmType); }
}
