// Stand-in for AppLovin MAX's MaxAppOpenAd; no ad loads here (not served here): plain, with only the members the app calls.
package com.applovin.mediation.ads;

public class MaxAppOpenAd {
    public MaxAppOpenAd(String adUnitId) {}

    public void setListener(com.applovin.mediation.MaxAdListener listener) {}

    public void loadAd() {}
}
