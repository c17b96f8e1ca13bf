// Stand-in for Media3's BasePlayer as the analytics collector sees it (renamed copy) (not served here): plain, with only the members the app calls.
package ads.callback;

public abstract class BillingQueryCallback {
    public static int idCounter;

    public abstract androidx.media3.common.Timeline currentTimeline();
}
