// Stand-in for the AdMob AppLovin adapter's banner view holder (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.ads.mediation.applovin;

public class b_2 {
    public final com.applovin.adview.AppLovinAdView a = new com.applovin.adview.AppLovinAdView();

    public b_2(com.applovin.sdk.AppLovinSdk sdk, com.applovin.sdk.AppLovinAdSize adSize, android.widget.FrameLayout layout, android.content.Context context) {}
}
