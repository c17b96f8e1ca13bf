// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl;

import org.json.JSONObject;

public class e2_2 {
    public static void b(e2_2 a, String b, d2 c, JSONObject d) {}

    public static void a(e2_2 a, d2 b, java.util.List<?> c) {}
}
