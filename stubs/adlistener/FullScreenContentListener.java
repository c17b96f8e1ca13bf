// Stand-in for the Google Mobile Ads next-gen SDK's full-screen ad event callback (renamed) (not served here): plain, with only the members the app calls.
package adlistener;

import adsdk.AdError;
import adsdk.AdValue;

public interface FullScreenContentListener {

    default void onAdShowedFullScreenContent() {}

    default void onAdDismissedFullScreenContent() {}

    default void onAdFailedToShowFullScreenContent(AdError adError) {}

    default void onAdClicked() {}

    default void onPaidEvent(AdValue adValue) {}
}
