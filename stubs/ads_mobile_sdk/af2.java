// Stand-in for the Google Mobile Ads next-gen SDK's rewarded load block (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class af2 {
    public af2(qg2 loader, String adUnitId, Object continuation) {}
}
