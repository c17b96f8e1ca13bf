// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.adview;

public class AppLovinAdView {

    public void setAdDisplayListener(Object listener) {}

    public void setAdClickListener(Object listener) {}

    public void setAdViewEventListener(Object listener) {}
}
