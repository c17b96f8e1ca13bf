// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

public class j {
    public static void a(j a, j.b_2 b, String c, String d) {}
    public static class b_2 {}
}
