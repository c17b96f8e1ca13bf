// Stand-in for Vungle SDK internals (not served here): plain, members called only.
package com.vungle.ads;

public class NativeAd {
    public static void a(NativeAd self, android.view.View view) {}
}
