// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentInduceClickView {
    public static void a(ComponentInduceClickView self, android.view.View view) {}
}
