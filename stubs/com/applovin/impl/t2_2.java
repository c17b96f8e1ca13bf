// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;

public class t2_2 {
    public static void C(AppLovinAdViewEventListener a, AppLovinAd b, AppLovinAdView c, AppLovinAdViewDisplayErrorCode d) {}
}
