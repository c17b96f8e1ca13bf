// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentRelativeLayout {
    public static void a(ComponentRelativeLayout self, android.view.View view) {}
}
