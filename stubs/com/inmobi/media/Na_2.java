// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class Na_2 {
    public static Object a(Na_2 self, I2_2 request) { return null; }
}
