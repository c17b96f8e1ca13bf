// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentGridView {
    public static void a(ComponentGridView self, android.view.View view) {}
}
