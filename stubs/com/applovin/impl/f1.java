// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

import android.app.Activity;
import android.net.Uri;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

public class f1 {
    public static void c(f1 a, com.applovin.impl.adview.a_2 b, Activity c, Uri d) {}
    public static void d(f1 a, AppLovinNativeAdImpl b, Activity c, Uri d) {}

    public static void a(f1 a, java.util.List<?> b, app.request.PendingAd c) {}

    public static void b(f1 a, g1_2 b, app.request.PendingAd c) {}
}
