// Stand-in for the Google Mobile Ads next-gen SDK's AppOpenAd (no ad is ever loaded here) (not served here): plain, with only the members the app calls.
package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;

public interface AppOpenAd {

    void setAdEventCallback(Object callback);

    void setImmersiveMode(boolean immersiveMode);

    void show(Activity activity);
}
