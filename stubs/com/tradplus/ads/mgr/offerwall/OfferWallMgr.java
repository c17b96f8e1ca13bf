// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.offerwall;

public class OfferWallMgr {
    public static void a(OfferWallMgr mgr, float offset) {}
}
