// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class kk {
    public static Object a(kk self, I2_2 config) { return null; }
}
