// Stand-in for the Pangle SDK (not served here): its website activity with the members the app calls.
package com.bytedance.sdk.openadsdk.activity.single;

public class TTWebsiteActivity extends android.app.Activity {
    public static void a(TTWebsiteActivity activity, com.bytedance.sdk.openadsdk.core.dd.dd d, com.bytedance.sdk.openadsdk.core.model.do_ model, android.view.View view) {}
    public static void b(TTWebsiteActivity activity, android.view.View view) {}
}
