// Stand-in for ironSource SDK internals (not served here): plain, members called only.
package com.ironsource;

public class Md {
    public static Object a(String raw, org.json.JSONObject json) { return null; }
}
