// Stand-in for InMobi SDK internals (not served here).
package com.inmobi.media;

import kotlin.jvm.functions.Function0;

public class e_2 {
    public static Object a(Function0<?> action, M0_2 ad, Hg state) {
        return null;
    }
}
