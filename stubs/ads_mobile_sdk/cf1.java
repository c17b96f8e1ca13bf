// Stand-in for the Google Mobile Ads next-gen SDK's internal InterstitialAd implementation (obfuscated name) (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import android.app.Activity;

public class cf1 implements V6.b_2 {

    private Object adEventCallback;

    @Override
    public void setAdEventCallback(Object callback) { adEventCallback = callback; }

    @Override
    public void setImmersiveMode(boolean immersiveMode) {}

    @Override
    public void show(Activity activity) {}
}
