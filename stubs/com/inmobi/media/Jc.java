// Stand-in for InMobi SDK internals (not served here).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;

public class Jc {
    public static Object a(Jc self, de ad, AdMetaInfo info, InMobiNative nativeAd) {
        return null;
    }
}
