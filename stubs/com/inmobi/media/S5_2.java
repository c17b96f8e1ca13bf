// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class S5_2 {
    public static Object a(S5_2 self, org.json.JSONObject config) { return null; }
}
