// Stand-in for AppLovin SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.applovin.impl;

public class l8_2 {
    public static void a(l8_2 a, com.applovin.impl.sdk.network.e_2 b, com.applovin.sdk.AppLovinPostbackListener c) {}
    public static void d(l8_2 a, com.applovin.sdk.AppLovinPostbackListener b, String c, boolean d, String e, String f) {}
}
