// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class Z_2 {
    public static Object a(Z_2 self, W_2 event) { return null; }
}
