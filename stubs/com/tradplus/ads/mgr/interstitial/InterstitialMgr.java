// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.interstitial;

public class InterstitialMgr {
    public static void b(InterstitialMgr mgr, float offset) {}
}
