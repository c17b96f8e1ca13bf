// Stand-in for the Google Mobile Ads next-gen SDK's AdLoadCallback (not served here): plain, with only the members the app calls.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<AdT> {
    default void onAdLoaded(AdT ad) {}

    default void onAdFailedToLoad(LoadAdError adError) {}
}
