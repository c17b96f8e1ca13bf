// Stand-in for AppLovin SDK's MaxAdViewImpl (not served here): plain, with only the members the app calls.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl a, com.applovin.impl.mediation.ads.a_2.a_3 b, com.applovin.impl.i_2 c) {}
}
