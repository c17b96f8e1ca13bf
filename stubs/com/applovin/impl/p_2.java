// Stand-in for AppLovin SDK internals (not served here): plain, members called only.
package com.applovin.impl;

public class p_2 {
    public static void d(p_2 self, com.applovin.impl.sdk.k_2 sdk, n_2 ad, j2_2 request, r2_2 response) {}
}
