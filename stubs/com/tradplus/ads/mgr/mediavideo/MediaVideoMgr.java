// Stand-in for the TradPlus ads SDK (not served here): plain, members called only.
package com.tradplus.ads.mgr.mediavideo;

public class MediaVideoMgr {
    public static void a(MediaVideoMgr mgr, float offset) {}
}
