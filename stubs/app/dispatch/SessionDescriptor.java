// Stand-in for ExoPlayer's DefaultPlaybackSessionManager.SessionDescriptor (renamed copy) (not served here): plain, with only the members the app calls.
package app.dispatch;

import androidx.media3.common.Timeline;

public class SessionDescriptor {

    public String sessionId;
    public boolean isCreated;
    public boolean isActive;

    public boolean tryResolvingToNewTimeline(Timeline oldTimeline, Timeline newTimeline) { return false; }

    public boolean isFinishedAtEventTime(EventTime eventTime) { return true; }
}
