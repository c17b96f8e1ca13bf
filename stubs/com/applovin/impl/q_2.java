// Stand-in for AppLovin SDK internals (not served here): plain, members called only.
package com.applovin.impl;

public class q_2 {
    public static void c(q_2 self, java.util.List<?> ads, com.applovin.impl.sdk.k_2 sdk, j2_2 request, r2_2 response) {}
}
