// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd a, AdapterNativeAdData b, AdapterNativeAdViewBinder c, AdInfo d) {}

    public static void e(LevelPlayNativeAd ad, IronSourceError error) {}
}
