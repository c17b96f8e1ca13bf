// Stand-in for ExoPlayer's PlaybackInfo (renamed copy) (not served here): plain, with only the members the app calls.
package player;

import androidx.media3.common.Timeline;

public class PlaybackState {

    public Timeline timeline = Timeline.EMPTY;
    public PeriodId periodId = new PeriodId();
    public long discontinuityStartUs;
    public long positionUs;
    public Object playbackError;
    public int suppressionReason;

    public TrackSelectorResult trackSelectorResult = new TrackSelectorResult();
}
