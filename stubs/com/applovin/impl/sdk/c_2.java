// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.sdk;

import java.io.File;

public class c_2 {
    public static void b(c_2 a, File b, c_2.c_3 c, c_2.a_2 d) {}
    public static class c_3 {}
    public static class a_2 {}
}
