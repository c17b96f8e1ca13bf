// Stand-in for AppLovin SDK internal (obfuscated name) (not served here): plain, with only the members the app calls.
package com.applovin.impl.sdk.ad;

public class b_2 {

    public static Object x(b_2 ad, android.view.MotionEvent event, com.applovin.impl.h5_2 target) { return null; }
}
