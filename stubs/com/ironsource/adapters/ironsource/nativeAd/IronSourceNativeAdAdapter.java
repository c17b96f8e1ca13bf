// Stand-in for ironSource SDK (not served here): plain, with only the members the code calls.
package com.ironsource.adapters.ironsource.nativeAd;

import org.json.JSONObject;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter a, JSONObject b, NativeAdSmashListener c, String d) {}
}
