// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

public class r1_2 {
    public static void e(r1_2 a, String b, String c, Throwable d) {}
}
