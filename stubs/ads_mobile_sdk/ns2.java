// Stand-in for the Google Mobile Ads next-gen SDK's RewardedAd (obfuscated name); no ad is ever loaded here (not served here): plain, with only the members the app calls.
package ads_mobile_sdk;

import android.app.Activity;

public class ns2 {

    private Object adEventCallback;

    public ns2(le1 loaded) {}

    public void setAdEventCallback(Object callback) { adEventCallback = callback; }

    public void setImmersiveMode(boolean immersiveMode) {}

    public void show(Activity activity, Object onUserEarnedRewardListener) {}
}
