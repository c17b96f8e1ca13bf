// Stand-in for ExoPlayer's DrmSessionEventListener (renamed copy) (not served here): plain, with only the members the app calls.
package app.drm;

public interface DrmEventListener {
    void onManagerError(int windowIndex, app.source.PeriodId periodId, Exception error);
}
