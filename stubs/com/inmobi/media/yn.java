// Stand-in for an InMobi SDK internal (not served here).
package com.inmobi.media;

public class yn {
    public static void a(android.view.View view, xn value) {}
}
