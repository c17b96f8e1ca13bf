// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.nativead;

public class NativeBannerMgr {
    public static void a(NativeBannerMgr mgr, float offset) {}
}
