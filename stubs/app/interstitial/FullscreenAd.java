// Stand-in for the GMA SDK's interstitial ad (renamed): a full-screen ad that can be shown.
package app.interstitial;

import android.app.Activity;

public interface FullscreenAd {
    void setImmersiveMode(boolean immersiveMode);
    void show(Activity activity);
}
