/*
 * Receives the result of one native ad load for a given ad unit and reacts on behalf of the
 * loader. A successful load is stored in the loader and rendered on the UI thread with an event
 * callback attached. A load that arrives after the activity ended tears down every ad the loader
 * holds. Failures are logged and passed to a failure task.
 */
package app.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import app.nativead.NativeAdListener
import app.nativead.NativeAd2

internal class NativeAdLoadCallback(
    private val activity: Activity,
    private val loader: NativeAdsUtil2,
    private val adUnitId: String,
    private val onFinished: () -> Unit,
    private val adView: NativeAdView,
    private val container: FrameLayout,
    private val cardView: CardView,
    private val shimmerLayout: ShimmerFrameLayout,
    private val placement: String,
    private val isPreload: Boolean,
    private val fallbackView: View?
) : NativeAdListener {

    override fun onAdLoaded(ad: hr1) {
        val isDestroyed = activity.isDestroyed
        if (!isDestroyed && !activity.isFinishing) {
            NativeAdsUtil2.putAd(loader, adUnitId, ad)
            activity.runOnUiThread(NativeAdRenderTask(loader, activity, ad, adView, container, cardView, shimmerLayout, onFinished))
            ad.setAdEventCallback(AdEventCallback(ad, placement, activity, 2))
        } else {
            // The activity is gone, so every stored ad is destroyed, along with the new one. The
            // map is cleared so it holds no destroyed handles before onFinished runs, and null
            // entries are skipped.
            for (adHandle in loader.loadedAds.values) {
                val nativeAd = adHandle as NativeAd2?
                if (nativeAd != null) {
                    nativeAd.destroy()
                }
            }
            ad.destroy()
            loader.loadedAds.clear()
            onFinished.invoke()
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (!activity.isDestroyed && !activity.isFinishing) {
            Log.e("NativeAdsUtil", "onAdFailedToLoad: " + adUnitId + " " + adError)
            activity.runOnUiThread(NativeLoadFailureTask(adError, shimmerLayout, isPreload, onFinished, loader, this.activity, fallbackView, adUnitId))
        }
    }
}
