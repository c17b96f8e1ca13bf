// Stand-in for ExoPlayer's ExoPlaybackException (renamed copy) (not served here): plain, with only the members the app calls.
package player;

import androidx.media3.common.PlaybackException;

public class PlayerException extends PlaybackException {

    public int type;
    public int rendererFormatSupport;

    public PlayerException(String message, Throwable cause, int errorCode) { super(message, cause, errorCode); }
}
