// Stand-in for the Google Mobile Ads next-gen SDK's InterstitialAd.load (obfuscated name): no ad network is reachable, so every load fails (not served here): plain, with only the members the app calls.
package V6;

import android.os.Handler;
import android.os.Looper;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class a_2 {

    private a_2() {}

    /** Loads an interstitial; here it always reports "no fill" on the main thread. */
    public static void a(S6.j request, AdLoadCallback<b_2> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
