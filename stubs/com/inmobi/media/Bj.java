// Stand-in for InMobi SDK internals (not served here): plain, members called only.
package com.inmobi.media;

public class Bj {
    public static void a(Bj self, com.inmobi.media.ads.network.inmobiJson.model.Image image, android.view.View view) {}
}
