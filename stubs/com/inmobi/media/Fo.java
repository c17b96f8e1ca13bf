// Stand-in for an InMobi SDK internal (not served here).
package com.inmobi.media;

public class Fo {
    public static void a(android.view.View view, Eo listener) {}
}
