// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.nativead;

public class NativeSplashMgr {
    public static void a(NativeSplashMgr mgr, float offset) {}
}
