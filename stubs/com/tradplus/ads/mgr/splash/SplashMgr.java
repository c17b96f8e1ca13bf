// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.splash;

public class SplashMgr {
    public static void a(SplashMgr mgr, float offset) {}
}
