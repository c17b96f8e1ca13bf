// Stand-in for an InMobi SDK internal (not served here).
package com.inmobi.media;

public class c_2 {
    public static void a(c_2 target, u5_2 value) {}
}
