/*
 * Reacts to one rewarded ad's full-screen events. Dismissal and failure to show each post an
 * AdClosedTask for the holder to the UI thread, but only while the activity is alive. A click adds
 * one to a persisted click count and logs an analytics event. A paid event reports the revenue to
 * Adjust twice, once as ad revenue and once as a revenue event.
 */
package ads

import B0.w0_2
import adlistener.FullScreenContentListener
import adsdk.AdError
import adsdk.AdValue
import ads_mobile_sdk.ns2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ads.AdClosedTask
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Listener for one rewarded ad's full-screen lifecycle. Closing the ad, or failing to show it,
 * hands control back to the listener stored on [holder], so the gated action goes on.
 */
class RewardedAdEventCallback(
    val activity: Activity,
    val holder: w0_2,
    val rewardedAd: ns2,
    val adUnitId: String
) : FullScreenContentListener {

    override fun onAdDismissedFullScreenContent() {
        Log.d("RewardedVideoAds", "Ad dismissed fullscreen content.")
        // When the activity is destroyed or finishing, no task is posted, so this dismissal sends
        // the holder no AdClosedTask.
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(AdClosedTask(holder, 2))
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.e("RewardedVideoAds", "Ad failed to show fullscreen content: " + adError.message)
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(AdClosedTask(holder, 3))
        }
    }

    override fun onAdClicked() {
        val prefs = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // AdConfig.show reads the same preference file and key, so once the count reaches the
        // remote number_click_ads_to_limit, interstitials stop showing.
        prefs.edit().putInt("number_click_ads_to_limit", prefs.getInt("number_click_ads_to_limit", 0) + 1).apply()
        FirebaseAnalytics.getInstance(activity).logEvent("admob_ad_click", Bundle())
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Micros become currency units here: 1500000 micros gives 1.5 in adValue.currencyCode.
        val revenue = (adValue.valueMicros / 1000000f).toDouble()
        val adRevenue = AdjustAdRevenue("admob_sdk")
        adRevenue.setRevenue(revenue, adValue.currencyCode)
        Adjust.trackAdRevenue(adRevenue)
        val event = AdjustEvent("lwci0a")
        event.setRevenue(revenue, adValue.currencyCode)
        Adjust.trackEvent(event)
    }
}
