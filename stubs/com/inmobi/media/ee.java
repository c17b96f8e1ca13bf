// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class ee {
    public static Object a(ve target, short timeout) { return null; }
}
