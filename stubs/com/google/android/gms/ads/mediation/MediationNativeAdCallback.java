// Stand-in for the GMA SDK (not served here): reports native ad events to the mediation layer.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void reportAdClicked();

    void reportAdImpression();

    void onAdOpened();

    void onAdLeftApplication();
}
