// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview;

public class ComponentImageView {
    public static void a(ComponentImageView self, android.view.View view) {}
}
