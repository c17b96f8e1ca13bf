/*
 * Records the foreground activity through lifecycle callbacks and uses it to request an app open
 * ad from the mobile ads SDK. loadAd needs application to be assigned and an activity to be
 * started or resumed first. It stops early when the shared state says the SDK is not ready, when
 * the stored click count has reached the remote limit, or when an ad held in appOpenAd is under
 * four hours old.
 */
package com.zenlavo.ads

import S6.j
import app.config.RemoteConfig
import adstate.AdLoadState
import ads_mobile_sdk.dd0
import ads_mobile_sdk.dr2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.pg
import ads_mobile_sdk.pk2
import ads_mobile_sdk.uc1
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import com.valledex.gymworkout.R
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import handler.HandlerFactory
import java.util.Date
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Prefetches App Open Ads.
 */
class AppOpenManager : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Must be set before loadAd runs, because the ad unit id comes from its resources; reading it
     * while unset throws.
     */
    lateinit var application: Application
    var currentActivity: Activity? = null

    var appOpenAd: AppOpenAd? = null
    var loadCallback: HandlerFactory? = null
    /**
     * Epoch milliseconds compared with the current time in loadAd. At zero, the difference far
     * exceeds four hours, so a held ad would not block loading.
     */
    var loadTime: Long = 0
    var isShowingAd: Boolean = false
    var loadingDialog: Dialog? = null

    /**
     * Load an ad.
     */
    fun loadAd() {
        val activity = currentActivity ?: return
        // Loading goes on only while the shared ad state allows it
        val canLoad = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }
        if (!canLoad) return
        // A missing stored count reads as 0. With a remote limit of 3, loading stops once the
        // stored value reaches 3.
        if (activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE).getInt("number_click_ads_to_limit", 0) >= RemoteConfig.getInstance().getInt("number_click_ads_to_limit")) {
            return
        }
        // A loaded ad stays usable for four hours
        if (appOpenAd != null && Date().time - loadTime < 14400000L) return
        loadCallback = HandlerFactory(this@AppOpenManager, 9)

        val adUnitId = application.getString(R.string.app_open_test_adsId)

        val request = j(
            adUnitId,
            LinkedHashSet(),
            null,
            LinkedHashMap(),
            Bundle(),
            HashSet(),
            HashSet(),
            LinkedHashMap(),
            null,
            null,
            0L,
            false
        )

        val callback = loadCallback as AdLoadCallback<AppOpenAd>
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        val component = gt0.a
        val dispatcher = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).T2
            .get() as uc1
        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        val parentComponent = (component.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).c
        // Builds a loader for the app open format and passes the same request object in two
        // argument positions. The next step queues it, with the callback, on the dispatcher.
        val adLoader = dd0(parentComponent, request, request, dr2.APP_OPEN, false, false).i.get() as pk2
        dispatcher.a(pg(adLoader, callback, null) as Function1<*, *>)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Start and resume both record the activity, so loadAd has one to read preferences from.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference whenever any activity is destroyed, even one that is not current.
        // loadAd then returns early until the next start or resume.
        currentActivity = null
    }
}
