// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentButton {
    public static void a(ComponentButton self, android.view.View view) {}
}
