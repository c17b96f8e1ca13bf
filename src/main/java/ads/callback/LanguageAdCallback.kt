/*
 * Moves the language screen's native ad load result onto the UI thread. A loaded ad and every view
 * reference go to AdLoadSuccessTask. A failure goes to LoadFailureCallbackTask, together with the
 * first-load flag and the optional ad container. The one exception is a failure that arrives after
 * the activity has started to go away.
 */
package ads.callback

import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads.AdLoadSuccessTask
import app.ads.LoadFailureCallbackTask
import app.ads.NativeAdsUtil2
import app.nativead.NativeAdListener
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * Load callback of the language screen's native ad (NativeAdsUtil2.showLanguageAd). A loaded ad is
 * shown while [canBindAd] still holds; a failed first try is retried once, and every outcome ends in
 * [onLoadComplete].
 */
class LanguageAdCallback(
    private val activity: Activity,
    private val onLoadComplete: (Boolean) -> Unit,
    private val canBindAd: () -> Boolean,
    private val loader: NativeAdsUtil2,
    private val screenCode: String,
    private val nativeAdView: NativeAdView,
    private val container: FrameLayout,
    private val root: View,
    private val shimmer: ShimmerFrameLayout,
    private val adUnitId: String,
    private val isFirstNativeLoading: Boolean,
    private val adContainer: View?
) : NativeAdListener {

    override fun onAdLoaded(ad: hr1) {
        // Unlike the failure path, this path does not check the activity first, so the task is
        // posted even for a finishing activity.
        activity.runOnUiThread(
            AdLoadSuccessTask(activity, canBindAd, ad, onLoadComplete, loader, screenCode, nativeAdView, container, root, shimmer, adUnitId)
        )
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // On a dead or finishing activity the failure still reports false, so the caller learns
        // the load ended, but no UI task is posted and nothing is logged.
        if (activity.isDestroyed || activity.isFinishing) {
            onLoadComplete(false)
            return
        }
        Log.e("NativeAdsUtil", "onAdFailedToLoad: $screenCode $adError")
        activity.runOnUiThread(
            LoadFailureCallbackTask(adError, shimmer, isFirstNativeLoading, canBindAd, onLoadComplete, loader, activity, adContainer, screenCode)
        )
    }
}
