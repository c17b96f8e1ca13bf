/*
 * Handles the collapsible banner's load result and drops it once the activity is going away. On
 * success, the placeholder shimmer is stopped and hidden and the banner container is shown. On
 * failure, CallbackRunner kind 6 is run on the UI thread.
 */
package app.ads

import ads.callback.CallbackRunner
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Load callback of the collapsible banner (AnalyticsHelper.loadBannerAd, kind 0): a loaded banner
 * replaces its placeholder; a failed load hides the placeholder and the banner slot.
 */
class AppFragmentCallback(
    private val activity: Activity,
    private val conlapse: View?,
    private val shimmer: ShimmerFrameLayout,
    private val adUnitId: String,
    private val adContainer: LinearLayout,
    private val kind: Int
) : AdLoadCallback<Any?> {

    override fun onAdLoaded(ad: Any?) {
        // Both callbacks return early for a destroyed or finishing activity, so no view is touched
        // after the screen has gone.
        if (activity.isDestroyed || activity.isFinishing) return
        activity.runOnUiThread {
            // The shimmer animation is stopped before its view is hidden, so it does not keep
            // running while invisible.
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            adContainer.visibility = View.VISIBLE
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("AnalyticsHelper", "banner load failure $adUnitId $adError")
        if (activity.isDestroyed || activity.isFinishing) return
        // CallbackRunner gets the collapse view, which may be null, together with the shimmer and
        // the container.
        activity.runOnUiThread(CallbackRunner(conlapse, shimmer, adContainer, 6))
    }
}
