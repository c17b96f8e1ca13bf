// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdLoaderCallback (obfuscated name) (not served here): plain, with only the members the app calls.
package W6;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public interface l_2 {

    /** onNativeAdLoaded(ad). */
    void a(ads_mobile_sdk.hr1 ad);

    void onAdFailedToLoad(LoadAdError adError);
}
