// Stand-in for AppLovin SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.applovin.impl;

public class f4_2 {
    public static void d(f4_2 a, String key, Runnable b) {}

    public static void f(f4_2 a, android.view.View b, java.util.List<?> c) {}
}
