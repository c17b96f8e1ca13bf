// Stand-in for an InMobi SDK internal (not served here).
package com.inmobi.media;

public class q_2 {
    public static void a(android.content.Context context, k_2 value) {}
}
