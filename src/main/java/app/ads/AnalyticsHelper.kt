/*
 * Holds the app's ad, analytics and purchase-tracking helpers in one singleton. The banner method
 * checks that the activity is alive, that the ads SDK is ready and that the stored ad-click count
 * is under a remote limit. It then returns at a hard-wired switch, so it places no banner. The
 * three Firebase methods turn free text into lowercase names made only of a-z, 0-9 and underscore,
 * cut to 40 characters, and each logs one event. The subscription method hands purchase details to
 * Adjust, and the remaining mutable fields are not read by any method here.
 */
package app.ads

import adstate.AdLoadState
import B0.w0_2

import ads_mobile_sdk.dr2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gd0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.m9_2
import ads_mobile_sdk.ni1
import ads_mobile_sdk.uc1
import ads_mobile_sdk.vk

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.adjust.sdk.AdjustPlayStoreSubscription
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics

import app.config.RemoteConfig
import com.valledex.gymworkout.R

import java.util.Locale

object AnalyticsHelper {
    /**
     * Not read by the methods below, which each fetch their own FirebaseAnalytics instance, so
     * they work even if this is never assigned.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    fun loadBannerAd(conlapse: View?, activity: Activity) {
        // Skips all work for an activity that is closing, since its views can no longer take an
        // ad.
        if (activity.isDestroyed || activity.isFinishing) return

        // Only the flag's value leaves the synchronized block, so AdLoadState.lock is held just
        // for the read and released before any further work.
        val ready = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }
        if (!ready) return

        val sharedPreferences =
            activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        val couting = sharedPreferences.getInt("number_click_ads_to_limit", 0)
        val countLimit = RemoteConfig.getInstance().getInt("number_click_ads_to_limit")

        // The stored count is 0 when unset, so a remote limit of 0 or less blocks every load,
        // while a limit of 3 lets loads through only while the count is 0, 1 or 2.
        if (couting >= countLimit) return

        sharedPreferences.getBoolean("is_enable_ads", true)
        // Banner loading is switched off; the remote flag is never consulted.
        if (true || !RemoteConfig.getInstance().getBoolean("is_show_banner_ads")) return

        val displayMetrics = activity.resources.displayMetrics
        val widthAds = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        val adSize = m5.a_2.c(
            activity,
            if (conlapse != null) widthAds else widthAds,
            0
        )

        if (conlapse != null) {
            val layoutParams = conlapse.layoutParams
            layoutParams.height = adSize.a(activity)
            conlapse.layoutParams = layoutParams
        }

        val adContainer: LinearLayout
        val shimmerContainer: ShimmerFrameLayout
        if (conlapse == null) {
            adContainer = activity.findViewById(R.id.container)
            shimmerContainer = activity.findViewById(R.id.shimmer_view_container)
        } else {
            adContainer = conlapse.findViewById(R.id.container)
            shimmerContainer = conlapse.findViewById(R.id.shimmer_view_container)
        }

        val bannerView = R6.b_2(activity)
        val adUnits = activity.getString(2131821079)
        adContainer.removeAllViews()
        adContainer.addView(bannerView)
        val adRequest = R6.e_2(
            adUnits,
            adSize
        )
        val extras = Bundle()
        extras.putString("collapsible", "bottom")
        val updatedRequest = (adRequest.b(extras) as R6.e_2).d()
        shimmerContainer.visibility = View.VISIBLE
        shimmerContainer.getLayoutParams().height = adSize.a(activity)
        shimmerContainer.startShimmer()

        val callBacks = AppFragmentCallback(
            activity,
            conlapse,
            shimmerContainer,
            adUnits,
            adContainer,
            0
        )
        bannerView.a()
        val loadCallback = m9_2(callBacks, bannerView)
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        val sdkHolder: ni1 = gt0.a
        val taskQueue =
            (sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).T2
                .get() as uc1
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        val component =
            (sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).c
        val loadTask = gd0(component, updatedRequest, dr2.BANNER, false, false, updatedRequest)
        taskQueue.a(vk(loadTask, loadCallback, true, null))
        bannerView.c = loadTask.j.get() as fb.n_2
    }

    fun logEventCompleteExercise(context: Context, exerciseName: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // Example: "Push-Ups" becomes "push_ups", giving the event "complete_push_ups";
        // Locale.ROOT keeps lowercasing independent of the device language, and any non-ASCII
        // letter, as in "Café", turns into an underscore.
        val cleanEventName = exerciseName.lowercase(Locale.ROOT)
            .replace(Regex("[^a-z0-9_]"), "_")
        val eventName = "complete_" + cleanEventName
        Log.e("TAG", "logEventCompleteExercise: $exerciseName -- $eventName")

        // Firebase caps event names at 40 characters and the 9-character prefix counts toward
        // that, so only the first 31 characters of the cleaned name survive; the bundle is sent
        // empty.
        firebaseAnalytics.logEvent(eventName.take(40), bundle)
    }

    fun logEventRateButton(context: Context, ratingValue: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val cleanRating =
            ratingValue.lowercase(Locale.ROOT).replace(Regex("[^a-z0-9_]"), "_")
        val limitedEventName = cleanRating.take(40)
        val bundle = Bundle()
        // The cleaned text is the parameter key and the raw text its value, under a fixed event
        // name; for "5 Stars" the bundle holds key "5_stars" with value "5 Stars".
        bundle.putString(limitedEventName, ratingValue)
        Log.e("TAG", "logEventRateButton: $limitedEventName")

        firebaseAnalytics.logEvent("rate_button_click", bundle)
    }


    fun logEventRateFeedbackOption(context: Context, option: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val cleanOption =
            option.lowercase(Locale.ROOT).replace(Regex("[^a-z0-9_]"), "_").take(40)

        val bundle = Bundle()
        // Each distinct option becomes its own parameter key, so two options whose first 40
        // cleaned characters match share a key.
        bundle.putString(cleanOption, option)
        Log.e("TAG", "logEventRateFeedbackOption: $cleanOption")

        firebaseAnalytics.logEvent("feedback_option_select", bundle)
    }

    /**
     * Not read by any method in this object, and neither are pendingValue and lock below.
     */
    var params: Bundle? = null
    /** The exit event of the paywall that is open (its exit_premium extra), "" when none. */
    var exitPremiumSource: String = ""
    var pendingValue: String = ""
    val lock = w0_2()

    fun trackPremiumByAdjust(
        priceMicros: Long,
        currencyCode: String,
        sku: String,
        orderId: String,
        signature: String,
        purchaseToken: String,
        purchaseTime: Long
    ) {
        Log.e("TAG", "setTrackPremiumByAdjust: priceMicros: $priceMicros",)
        Log.e("TAG", "setTrackPremiumByAdjust: currencyCode: $currencyCode",)
        Log.e("TAG", "setTrackPremiumByAdjust: sku: $sku",)
        Log.e("TAG", "setTrackPremiumByAdjust: orderId: $orderId",)
        Log.e("TAG", "setTrackPremiumByAdjust: signature: $signature",)
        Log.e("TAG", "setTrackPremiumByAdjust: purchaseToken: [redacted]",)
        Log.e("TAG", "setTrackPremiumByAdjust: purchaseTime: $purchaseTime",)
        // priceMicros is the price times one million, so 4.99 is passed as 4990000; purchaseTime
        // is not a constructor argument and is set on the object before it is sent.
        val subscription = AdjustPlayStoreSubscription(
            priceMicros,
            currencyCode,
            sku,
            orderId,
            signature,
            purchaseToken
        )
        subscription.setPurchaseTime(purchaseTime)
        com.adjust.sdk.Adjust.trackPlayStoreSubscription(subscription)

    }

}
