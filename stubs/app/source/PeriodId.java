// Stand-in for ExoPlayer's MediaSource.MediaPeriodId (renamed copy) (not served here): plain, with only the members the app calls.
package app.source;

public class PeriodId {
    public Object periodUid;
}
