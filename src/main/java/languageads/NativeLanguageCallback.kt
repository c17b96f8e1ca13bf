package languageads

import ads.callback.CallbackRunner
import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.AdLoadSuccessTask
import app.ads.NativeAdsUtil2
import app.nativead.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * Load callback of the language screen's second native ad (NativeAdsUtil2
 * .showLanguageAdWithCallback): a loaded ad is shown, a failure hides the placeholder, and either
 * way [onLoadComplete] learns whether an ad is on screen.
 */
class NativeLanguageCallback(
    private val activity: Activity,
    private val loader: NativeAdsUtil2,
    private val screenCode: String,
    private val onLoadComplete: (Boolean) -> Unit,
    private val nativeAdView: NativeAdView,
    private val container: FrameLayout,
    private val root: View,
    private val shimmer: ShimmerFrameLayout,
    private val adUnitId: String
) : NativeAdListener {

    override fun onAdLoaded(ad: hr1) {
        activity.runOnUiThread(
            AdLoadSuccessTask(activity, { true }, ad, onLoadComplete, loader, screenCode, nativeAdView, container, root, shimmer, adUnitId)
        )
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (activity.isDestroyed || activity.isFinishing) {
            onLoadComplete(false)
            return
        }
        Log.e("NativeAdsUtil", "onAdFailedToLoad: $screenCode $adError")
        activity.runOnUiThread(CallbackRunner(adError, shimmer, onLoadComplete, 7))
    }
}
