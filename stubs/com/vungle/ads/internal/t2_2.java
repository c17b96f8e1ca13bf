// Stand-in for Vungle SDK (not served here): plain, with only the members the code calls.
package com.vungle.ads.internal;

import android.content.Context;

public class t2_2 {
    public static void a(t2_2 a, Context b, String c, Object d) {}
}
