/*
 * Forwards ad revenue and click events to analytics. c divides an amount by one million and
 * reports it to Adjust twice, once as ad revenue and once as a tracked event. onAdClicked raises a
 * stored click counter, which NativeAdsUtil compares with a remote limit, and then logs a Firebase
 * click event.
 */
package app.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics

class AdEventCallback(
    ad: hr1,
    val adUnitId: String,
    val activity: Activity,
    val variant: Int
) : W6.g_2 {

    override fun c(value: S6.k_2) {
        // Micros are scaled with float precision.
        val revenue = (value.b / 1E06f).toDouble()
        val currencyCode = value.c
        val adRevenue = AdjustAdRevenue("admob_sdk")
        adRevenue.setRevenue(revenue, currencyCode)
        Adjust.trackAdRevenue(adRevenue)

        val event = AdjustEvent("lwci0a")
        event.setRevenue(revenue, currencyCode)
        Adjust.trackEvent(event)
    }

    override fun onAdClicked() {
        val sharedPref = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        val currentValue = sharedPref.getInt("number_click_ads_to_limit", 0)
        // apply() saves in the background. Once this count reaches the remote limit, NativeAdsUtil
        // stops inserting and binding ads.
        sharedPref.edit().putInt("number_click_ads_to_limit", currentValue + 1).apply()
        val bundle = Bundle()
        FirebaseAnalytics.getInstance(activity).logEvent("admob_ad_click", bundle)

    }
}
