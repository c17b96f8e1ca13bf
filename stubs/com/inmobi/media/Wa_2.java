// Stand-in for an InMobi SDK internal (not served here).
package com.inmobi.media;

public class Wa_2 {
    public static Object a(Wa_2 target, String key, java.util.Map<String, String> values) { return null; }
}
