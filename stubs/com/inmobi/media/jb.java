// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class jb {
    public static Object a(kb_2 target, W_2 config) { return null; }
}
