// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentHorizontalScrollView {
    public static void a(ComponentHorizontalScrollView self, android.view.View view) {}
}
