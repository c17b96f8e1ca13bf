// Stand-in for AppLovin SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.applovin.impl;

public class k7_2 {
    public static void b(com.applovin.impl.sdk.k_2 a, String b, com.applovin.impl.sdk.ad.b_2 c) {}
}
