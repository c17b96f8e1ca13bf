// Stand-in for the Google Mobile Ads next-gen SDK's banner load callback wrapper (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class m9_2 {
    public m9_2(Object callback, R6.b_2 bannerView) {}
}
