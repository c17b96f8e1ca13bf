// Stand-in for InMobi SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.inmobi.media;

public final class d_2 {
    private d_2() {}

    public static Object b(kotlin.jvm.functions.Function0<?> block) { return null; }
}
