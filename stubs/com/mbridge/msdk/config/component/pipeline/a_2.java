// Stand-in for Mintegral SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.mbridge.msdk.config.component.pipeline;

public class a_2 {
    public static void c(a_2 pipeline, com.mbridge.msdk.config.component.base.b_2 component) {}
}
