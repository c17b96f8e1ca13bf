// Stand-in for Pangle SDK internals (not served here): plain, members called only.
package com.bytedance.sdk.openadsdk.common;

public class eu {
    public static void a(eu self, android.view.View view) {}
}
