// Stand-in for ExoPlayer's ExoPlaybackException (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class PlaybackFailureException extends Exception {
    public PlaybackFailureException(String message) { super(message); }
}
