// Stand-in for the Google Mobile Ads next-gen SDK's AdLoadCallback for banners (renamed) (not served here): plain, with only the members the app calls.
package app.adapi;

public interface AdEventListener {
    void onAdFailedToLoad(com.google.android.libraries.ads.mobile.sdk.common.LoadAdError adError);

    void onAdLoaded(Object ad);
}
