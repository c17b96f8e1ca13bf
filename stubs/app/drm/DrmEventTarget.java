// Stand-in for ExoPlayer's DrmSessionEventListener.EventDispatcher (renamed copy) (not served here): plain, with only the members the app calls.
package app.drm;

public class DrmEventTarget {
    public int windowIndex;
    public app.source.PeriodId periodId;
}
