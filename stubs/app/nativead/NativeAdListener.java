// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdLoaderCallback (renamed) (not served here): plain, with only the members the app calls.
package app.nativead;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface NativeAdListener {

    void onAdLoaded(ads_mobile_sdk.hr1 ad);

    void onAdFailedToLoad(LoadAdError adError);
}
