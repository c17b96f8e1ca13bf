// Stand-in for ironSource SDK internals (not served here): plain, members called only.
package com.ironsource.sdk.controller;

public class v_2 {
    public static Object c(v_2 self, com.ironsource.D8 command) { return null; }
}
