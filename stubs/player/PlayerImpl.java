// Stand-in for ExoPlayer's ExoPlayerImpl (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class PlayerImpl {
    public PlaybackState playbackInfo = new PlaybackState();
    public int playbackState = 1;
    public boolean playWhenReady;
    public Analytics analytics = new Analytics();
    public media.FrameSize videoSize;
    public Listeners listeners = new Listeners();

    public void verifyApplicationThread() {}

    /** ExoPlayer's DefaultAnalyticsCollector (renamed copy). */
    public static class Analytics {
        public Object currentReadingEventTime() { return null; }

        public void sendEvent(Object eventTime, int eventFlag, Object event) {}
    }

    /** ExoPlayer's ListenerSet (renamed copy). */
    public static class Listeners {
        public void dispatch(int eventFlag, Object event) {}
    }
}
