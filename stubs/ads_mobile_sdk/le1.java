// Stand-in for the Google Mobile Ads next-gen SDK's loaded rewarded ad data (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public class le1 {
}
