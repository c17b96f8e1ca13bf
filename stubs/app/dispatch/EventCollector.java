// Stand-in for ExoPlayer's DefaultAnalyticsCollector (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

import app.source.LoadData;
import app.source.PeriodId;

public class EventCollector {

    public Object player;
    public QueueTracker queueTracker = new QueueTracker();

    public void onManagerError(Integer windowIndex, PeriodId periodId, Exception error) {}

    public void onDownstreamChanged(Integer windowIndex, PeriodId periodId, LoadData loadData) {}

    public Object currentEventTime() { return null; }

    public void sendEvent(Object eventTime, int eventFlag, Object event) {}

    /** ExoPlayer's DefaultAnalyticsCollector.MediaPeriodQueueTracker (renamed copy). */
    public static class QueueTracker {
        public Object queue;
        public Object firstPeriod;
        public Object lastPeriod;
        public Object playingPeriod;
        public Object period;

        public void update(androidx.media3.common.Timeline timeline) {}
    }
}
