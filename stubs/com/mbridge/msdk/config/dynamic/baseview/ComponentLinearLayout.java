// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentLinearLayout {
    public static void a(ComponentLinearLayout self, android.view.View view) {}
}
