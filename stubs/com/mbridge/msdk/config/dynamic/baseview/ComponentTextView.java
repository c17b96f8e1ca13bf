// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentTextView {
    public static void a(ComponentTextView self, android.view.View view) {}
}
