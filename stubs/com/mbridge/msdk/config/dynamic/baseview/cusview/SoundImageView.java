// Stand-in for Mintegral SDK internals (not served here): plain, members called only.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

public class SoundImageView {
    public static void b(SoundImageView self, android.view.View view) {}
}
