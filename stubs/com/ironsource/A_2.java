// Stand-in for ironSource SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.ironsource;

public final class A_2 {
    private A_2() {}

    public static Object d(kotlin.jvm.functions.Function0<?> block) { return null; }

    /** Runs the block on the SDK's thread; here at once. */
    public static void m(kotlin.jvm.functions.Function0<?> block) { block.invoke(); }
}
