// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class A3_2 {
    public static void a(A3_2 target, android.view.View view) {}
}
