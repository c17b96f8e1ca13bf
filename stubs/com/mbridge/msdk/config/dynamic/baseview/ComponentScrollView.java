// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentScrollView {
    public static void a(ComponentScrollView self, android.view.View view) {}
}
