// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.banner;

public class BannerMgr {
    public static void a(BannerMgr mgr, float offset) {}
}
