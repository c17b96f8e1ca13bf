// Stand-in for the Google Mobile Ads next-gen SDK's ad format enum (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

public enum dr2 {
    APP_OPEN, BANNER, INTERSTITIAL, REWARDED, NATIVE
}
