// Stand-in for ExoPlayer's MediaSourceEventListener (renamed copy) (not served here): plain, with only the members the app calls.
package app.source;

public interface SourceEventListener {
    void onDownstreamChanged(Integer windowIndex, PeriodId periodId, LoadData loadData);
}
