// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview.webview;

public class ComponentWebView {
    public static void a(ComponentWebView self, android.view.View view) {}
}
