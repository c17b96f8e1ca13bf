// Stand-in for the GMA next-gen SDK's PreloadCallback (renamed copy).
package preload;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public interface PreloadCallback {
    void onAdPreloaded(String preloadId, ResponseInfo responseInfo);
    void onAdsExhausted(String preloadId);
    void onAdFailedToPreload(String preloadId, LoadAdError adError);
}
