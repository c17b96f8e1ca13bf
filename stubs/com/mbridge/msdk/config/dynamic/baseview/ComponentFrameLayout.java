// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentFrameLayout {
    public static void a(ComponentFrameLayout self, android.view.View view) {}
}
