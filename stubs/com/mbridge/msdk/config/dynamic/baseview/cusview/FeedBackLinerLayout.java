// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class FeedBackLinerLayout {
    public static void b(FeedBackLinerLayout self, android.widget.RadioButton button, android.view.View view) {}
}
