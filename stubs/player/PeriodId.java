// Stand-in for ExoPlayer's MediaSource.MediaPeriodId (renamed copy) (not served here): plain, with only the members the app calls.
package player;

public class PeriodId {
    public Object periodUid;
    public int adGroupIndex = -1;

    public boolean isAd() { return adGroupIndex != -1; }
}
