// Stand-in for AppLovin SDK (not served here): plain, with only the members the code calls.
package com.applovin.impl.mediation.ads;

import android.app.Activity;
import android.content.Context;
import com.applovin.impl.i_2;

public class MaxFullscreenAdImpl {
    public static void p(MaxFullscreenAdImpl a, Activity b, Context c, i_2 d) {}
    public static void d(MaxFullscreenAdImpl a, String b, String c, Activity d) {}
}
