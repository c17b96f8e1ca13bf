// Stand-in for the Google Mobile Ads next-gen SDK's InterstitialAdPreloader (obfuscated name): nothing is ever preloaded here (not served here): plain, with only the members the app calls.
package V6;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {}

    /** start(adUnitId, configuration, callback): preloading never yields an ad here. */
    public boolean v(String adUnitId, S6.y_2 configuration, Object callback) { return false; }

    /** isAdAvailable(adUnitId). */
    public boolean r(String adUnitId) { return false; }

    /** pollAd(adUnitId): the next preloaded ad, or null. */
    public ads_mobile_sdk.cf1 pollAd(String adUnitId) { return null; }
}
