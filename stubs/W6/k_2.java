// Stand-in for the Google Mobile Ads next-gen SDK's NativeAdLoader (obfuscated name): no ad network is reachable, so every load fails (not served here): plain, with only the members the app calls.
package W6;

import android.os.Handler;
import android.os.Looper;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class k_2 {

    private k_2() {}

    /** load(request, callback): reports "no fill" on the main thread. */
    public static void a(n_2 request, l_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
