// Stand-in for AppLovin MAX SDK internals (not served here): plain, members called only.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
