// Stand-in for ExoPlayer's ExoPlayerImplInternal.PlaybackInfoUpdate (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public Object playbackInfo;
}
