// Stand-in for Vungle SDK internals (not served here): plain, members called only.
package com.vungle.ads.internal.ui.view;

public class k_2 {
    public static void a(com.vungle.ads.internal.n1_2 target, android.view.View view) {}
}
