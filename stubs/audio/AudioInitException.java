// Stand-in for Media3's AudioSink.InitializationException (renamed copy) (not served here): plain, with only the members the app calls.
package audio;

public class AudioInitException extends Exception {
    public int audioTrackState;

    public AudioInitException(String message) { super(message); }
}
