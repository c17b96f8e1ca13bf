// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdLoader (renamed): no ad network is reachable, so every load fails (not served here): plain, with only the members the app calls.
package nativeads;

import android.os.Handler;
import android.os.Looper;
import app.nativead.NativeAdListener;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class AdLoader {

    private AdLoader() {}

    /** Reports "no fill" on the main thread. */
    public static void load(AdRequestParams request, NativeAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
