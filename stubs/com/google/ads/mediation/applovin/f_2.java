// Stand-in for the AdMob AppLovin adapter's SDK provider (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.ads.mediation.applovin;

public class f_2 {
    public com.applovin.sdk.AppLovinSdk b(android.content.Context context) { return new com.applovin.sdk.AppLovinSdk(); }
}
