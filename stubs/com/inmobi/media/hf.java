// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class hf {
    public static Object a(hf self, Throwable error) { return null; }
}
