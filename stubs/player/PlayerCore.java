// Stand-in for ExoPlayer's ExoPlayerImpl (renamed copy) (not served here): plain, with only the members the app calls.
package player;

import androidx.media3.common.Timeline;
import java.util.ArrayList;
import java.util.List;

public class PlayerCore {

    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean pendingDiscontinuity;
    public PlaybackState playbackInfo = new PlaybackState();
    public int maskingWindowIndex;
    public long maskingWindowPositionMs;
    public final List<Object> mediaSources = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();

    public void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int positionDiscontinuityReason, long discontinuityWindowStartPositionUs, int ignored) {
        this.playbackInfo = playbackInfo;
    }
}
