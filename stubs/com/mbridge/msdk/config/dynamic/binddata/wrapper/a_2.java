// Stand-in for Mintegral SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a_2 {
    public static void a(d_2 a, String b, Object c) {}
}
