// Stand-in for ExoPlayer's DefaultAnalyticsCollector owner (renamed copy) (not served here): plain, with only the members the app calls.
package ads.callback;

public class PlaybackHandle {
    public Object eventCollector;
}
