// Stand-in for a Vungle SDK internal (obfuscated, not served): its thread helper runs the block at once.
package com.vungle.ads.internal.util;

import kotlin.jvm.functions.Function0;

public final class y_2 {
    private y_2() {}

    public static void b(Function0<?> block) { block.invoke(); }
}
