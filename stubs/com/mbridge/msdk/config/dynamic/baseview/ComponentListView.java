// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentListView {
    public static void a(ComponentListView self, android.view.View view) {}
}
