// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class Eh {
    public static Object a(java.util.Set<?> listeners, o4_2 listener) { return null; }
}
