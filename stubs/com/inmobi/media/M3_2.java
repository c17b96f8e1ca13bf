// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class M3_2 {
    public static void a(M3_2 target, android.view.View view) {}
}
