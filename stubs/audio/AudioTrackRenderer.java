// Stand-in for ExoPlayer's MediaCodecAudioRenderer (renamed copy): its event dispatcher (not served here): plain, with only the members the app calls.
package audio;

public class AudioTrackRenderer {
    public EventDispatcher eventDispatcher = new EventDispatcher();

    public static class EventDispatcher {
        public android.os.Handler handler;
    }
}
