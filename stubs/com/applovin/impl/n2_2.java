// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

import androidx.lifecycle.p_2;
import com.applovin.sdk.AppLovinAd;

import android.app.Activity;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

public class n2_2 {
    public static void c(n2_2 a, Activity b, AppLovinFullscreenAdViewObserver c, ViewGroup d) {}
    public static void a(n2_2 a, p_2 b, AppLovinAd c, ViewGroup d, Activity e) {}
}
