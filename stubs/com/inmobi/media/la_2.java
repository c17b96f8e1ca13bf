// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class la_2 {
    public static Object a(la_2 self, c6_2 entry) { return null; }
}
