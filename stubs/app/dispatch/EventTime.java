// Stand-in for ExoPlayer's AnalyticsListener.EventTime (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

import androidx.media3.common.Timeline;

public class EventTime {

    public Timeline timeline = Timeline.EMPTY;
    public player.PeriodId mediaPeriodId;
}
