// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.nativead;

public class NativeMgr {
    public static void a(NativeMgr mgr, float offset) {}
}
