/*
 * Reacts to the full-screen events of an interstitial ad: it flips the shared AdConfig's
 * isShowingAd flag, hands InterstitialStateTask and AdStateUpdateTask to the UI thread, counts
 * clicks in shared preferences, logs clicks to Firebase Analytics and reports paid revenue to
 * Adjust. Showing sets the flag and schedules a delayed task. Dismissal queues two tasks, then
 * clears the flag and stamps the time.
 */
package app.ads

import ads_mobile_sdk.cf1
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch.AdStateUpdateTask
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import adsdk.AdError
import adsdk.AdValue
import adlistener.FullScreenContentListener

class InterstitialCallback(val activity: Activity, val state: AdConfig, adsTask: cf1, val adUnitId: String) :
    FullScreenContentListener {
    override fun onAdShowedFullScreenContent() {
        Log.d("InterstitialUtil", "Ad showed fullscreen content.")
        state.isShowingAd = true
        // Posted to the main looper, so InterstitialStateTask with 2 runs 1500 ms after the ad
        // shows, whichever thread delivers this callback.
        Handler(Looper.getMainLooper()).postDelayed(InterstitialStateTask(state, activity, 2), 1500)
    }

    override fun onAdDismissedFullScreenContent() {
        Log.d("InterstitialUtil", "Ad dismissed fullscreen content.")
        // Both tasks are queued only while the activity is neither finishing nor destroyed, so a
        // closed screen gets no UI work.
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(InterstitialStateTask(state, activity, 0))
        }
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(AdStateUpdateTask(state, 10))
        }
        // These writes come after the runOnUiThread calls, and runOnUiThread runs a task at once
        // when already on the UI thread, so a task run that way sees the flag still true and the
        // older timestamp.
        state.isShowingAd = false
        state.lastAdsLoadedTime = System.currentTimeMillis()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("InterstitialUtil", "Ad failed to show fullscreen content: " + adError.message)
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(InterstitialStateTask(state, activity, 1))
        }
    }

    override fun onAdClicked() {
        val shareReference = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // The click count lives in the "Ads_Open" preferences, starts at 0 when absent and grows
        // by one per click, and apply() saves it in the background.
        val numberClicked = shareReference.getInt("number_click_ads_to_limit", 0)
        shareReference.edit().putInt("number_click_ads_to_limit", (numberClicked + 1)).apply()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.logEvent("admob_ad_click", Bundle())
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adImpression = AdjustAdRevenue("admob_sdk")
        // Micros become currency units, for example 2,500,000 micros gives 2.5.
        val revenue = (adValue.valueMicros / 1000000f).toDouble()
        val currency = adValue.currencyCode
        adImpression.setRevenue(revenue, currency)
        Adjust.trackAdRevenue(adImpression)

        // The same revenue and currency also go out as a separate Adjust event, on top of the
        // ad-revenue record above.
        val event = AdjustEvent("lwci0a")
        event.setRevenue(revenue, currency)
        Adjust.trackEvent(event)
    }
}
