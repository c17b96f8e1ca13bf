// Stand-in for ironSource SDK internal (obfuscated name) (not served here): its thread helpers run the block at once.
package com.ironsource;

import kotlin.jvm.functions.Function0;

public final class gg {
    private gg() {}

    public static void e(Function0<?> block) { block.invoke(); }

    public static void c(Function0<?> block) { block.invoke(); }
}
