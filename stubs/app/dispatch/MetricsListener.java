// Stand-in for ExoPlayer's MediaMetricsListener (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

import android.content.Context;
import android.media.metrics.PlaybackSession;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import common.PendingFormat;
import java.util.LinkedHashMap;
import java.util.Map;

public class MetricsListener implements AnalyticsListener {

    public SessionManager sessionManager = new SessionManager();
    public int discontinuityReason;
    public Object metricsBuilder;
    public int audioUnderruns;
    public PlaybackException pendingPlayerError;
    public int ioErrorType;
    public Context context;
    public PlaybackSession playbackSession;
    public long startTimeMs;
    public boolean hasReportedEvents;
    public Format currentVideoFormat;
    public Format currentAudioFormat;
    public Format currentTextFormat;
    public PendingFormat pendingVideoFormat;
    public PendingFormat pendingAudioFormat;
    public PendingFormat pendingTextFormat;
    public int currentNetworkType;
    public boolean isSeeking;
    public boolean hasFatalError;
    public int currentPlaybackState;

    /**
     * This body and those of reportTrackChange and onSessionFinished are empty, so nothing is sent
     * to the PlaybackSession, unlike ExoPlayer's listener, which reports there.
     */
    public void updateTimelineMetrics(Timeline timeline, player.PeriodId mediaPeriodId) {}

    public void reportTrackChange(int type, long timeMs, Format format, int trackSelectionReason) {}

    /**
     * This checks only for null; ExoPlayer's listener also requires the pending format's session
     * to be the active session.
     */
    public boolean canReportPendingFormat(PendingFormat pendingFormat) { return pendingFormat != null; }

    public void onSessionFinished(EventTime eventTime, String sessionId) {}

    /** ExoPlayer's DefaultPlaybackSessionManager (renamed copy). */
    public static class SessionManager {
        public Object listener;
        public Timeline currentTimeline = Timeline.EMPTY;
        public final Map<String, Object> sessions = new LinkedHashMap<>();
        public String currentSessionId;

        public void clearCurrentSession(SessionDescriptor session) {}

        public void updateCurrentSession(EventTime eventTime) {}

        public void updateSessions(EventTime eventTime) {}

        public String getSessionForMediaPeriodId(Timeline timeline, player.PeriodId mediaPeriodId) { return null; }
    }
}
