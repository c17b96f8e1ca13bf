/*
 * Receives the outcome of one native ad request started by NativeAdsUtil.bindNativeAd, and holds
 * what is needed to finish or remove that list item. On success, a hands the ad, view, binding and
 * shimmer to a DispatchRunnable on the UI thread and attaches an AdEventCallback for revenue and
 * clicks. On failure, an ItemAdLoadFailureTask gets the list, recycler view, item and removal
 * listener. Neither path goes further once the activity is finishing or destroyed.
 */
package app.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdViewBinding
import app.tasks.DispatchRunnable
import app.ui.AnimationDecoder
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class NativeAdLoadListener(
    val activity: Activity,
    val utils: NativeAdsUtil,
    val adView: NativeAdView,
    val binding: AdViewBinding,
    val shimmerHolder: AnimationDecoder,
    val adUnitId: String,
    val screenCode: String,
    val anyList: List<Any>,
    val loadMode: Int,
    val recyclerView: RecyclerView,
    val listener: ItemRemovalListener,
    val item: Any,
) : W6.l_2 {

    override fun a(ad: hr1) {
        // An ad that arrives after the screen has closed is destroyed rather than bound to views
        // that are going away.
        if (activity.isDestroyed || activity.isFinishing) {
            ad.destroy()
            return
        }
        activity.runOnUiThread(
            DispatchRunnable(
                utils,
                ad,
                adView,
                binding,
                shimmerHolder,
                2
            )
        )
        // runOnUiThread runs at once when called on the main thread and otherwise posts, so this
        // callback may be attached before or after the dispatch runs.
        ad.setAdEventCallback(AdEventCallback(ad, adUnitId, activity, 0))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (activity.isDestroyed || activity.isFinishing) return
        // The screen code is logged with the error so that failures can be told apart by screen.
        Log.e("ItemNativeAdsUtil", "onAdFailedToLoad: $screenCode $adError")
        activity.runOnUiThread(
            ItemAdLoadFailureTask(
                adError,
                activity,
                anyList,
                loadMode,
                utils,
                recyclerView,
                screenCode,
                listener,
                item
            )
        )
    }
}
