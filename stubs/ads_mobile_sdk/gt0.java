// Stand-in for the Google Mobile Ads next-gen SDK's MobileAds state holder (obfuscated name): b = stopped, a = the component holder (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public final class gt0 {
    public static volatile boolean b;
    public static final ni1 a = new ni1();

    private gt0() {}
}
