// Stand-in for an InMobi SDK internal (not served here).
package com.inmobi.media;

public class X5_2 {
    public static Object a(X5_2 target, String key, java.util.Map<String, String> values) { return null; }
    public static Object a(X5_2 target, org.json.JSONObject config) { return null; }
}
