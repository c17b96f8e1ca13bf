// Stand-in for the AdMob AppLovin app-open adapter (obfuscated name) (not served here): plain, with only the members the app calls.
package com.google.ads.mediation.applovin;

public class n_2 implements com.applovin.mediation.MaxAdListener {
    public com.applovin.mediation.ads.MaxAppOpenAd c;
}
