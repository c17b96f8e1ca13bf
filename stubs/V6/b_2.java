// Stand-in for the Google Mobile Ads next-gen SDK's InterstitialAd (obfuscated name; no ad is ever loaded here) (not served here): plain, with only the members the app calls.
package V6;

import android.app.Activity;

public interface b_2 {

    void setAdEventCallback(Object callback);

    void setImmersiveMode(boolean immersiveMode);

    void show(Activity activity);
}
