// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.interactive;

public class InterActiveMgr {
    public static void a(InterActiveMgr mgr, float offset) {}
}
