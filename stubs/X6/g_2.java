// Stand-in for the Google Mobile Ads next-gen SDK's RewardedAdPreloader (obfuscated name): nothing is ever preloaded here (not served here): plain, with only the members the app calls.
package X6;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {}

    /** start(adUnitId, configuration, callback): preloading never yields an ad here. */
    public boolean v(String adUnitId, S6.y_2 configuration, Object callback) { return false; }

    /** isAdAvailable(adUnitId). */
    public boolean r(String adUnitId) { return false; }
}
