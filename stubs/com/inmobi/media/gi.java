// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class gi {
    public static Object a(gi self, boolean completed) { return null; }
}
