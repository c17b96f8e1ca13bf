package app.ads

import adstate.AdLoadState
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.valledex.gymworkout.R
import app.config.RemoteConfig
import com.zenlavo.ads.AppOpenManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's ad state and entry points (one shared instance: ConsentHolder.instance). No ad network
 * is reachable here (the ad SDKs are stand-ins), so a load ends at once without an ad.
 */
class AdConfig {
    val isLoadCompleted = AtomicBoolean(false)
    var retryCount: Int = 0
    var loadStartTime: Long = 0L
    var lastRequestTime: Long = 0L

    /** The device model matches the remote premium_device_config patterns. */
    var isDeviceConfig: Boolean = false

    /** Called once the interstitial now on screen (or the one that could not show) is closed. */
    var closedCallback: AdClosedListener? = null

    /** Registered by TaskRunner kind 10 for the Application. */
    var appOpenManager: AppOpenManager? = null

    /** An interstitial is on screen; set and cleared by InterstitialCallback. */
    var isShowingAd: Boolean = false

    /** When the last interstitial was dismissed (epoch ms). */
    var lastAdsLoadedTime: Long = 0L

    /** Loads the app-open ad; with no ad to load, marks the load complete and calls back. */
    fun loadOpenAd(activity: Activity, application: Application, onAdLoaded: () -> Unit) {
        isLoadCompleted.set(true)
        Handler(Looper.getMainLooper()).post { onAdLoaded() }
    }

    /**
     * Shows the preloaded interstitial, then calls [callback] once it is closed. With ads off, the
     * click limit reached, an ad already on screen or no ad preloaded, [callback] runs at once.
     * [showLoading] covers the screen with the loading dialog until the ad appears.
     */
    fun show(activity: Activity, showLoading: Boolean, callback: AdClosedListener) {
        val adUnitId = activity.getString(R.string.id_admob_full_2)
        val clicks = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
            .getInt("number_click_ads_to_limit", 0)
        val canShow = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady } &&
            !isShowingAd &&
            clicks < RemoteConfig.instance().getInt("number_click_ads_to_limit") &&
            RemoteConfig.instance().getBoolean("is_show_inter_ads") &&
            V6.e_2.a.r(adUnitId)
        val ad = if (canShow) V6.e_2.a.pollAd(adUnitId) else null
        if (ad == null) {
            callback.onAdClosed()
            return
        }
        closedCallback = callback
        if (showLoading) {
            InterstitialHolder.state.showAlertDialog(activity)
        }
        ad.setAdEventCallback(InterstitialCallback(activity, this, ad, adUnitId))
        ad.setImmersiveMode(true)
        ad.show(activity)
    }

    companion object {
        /**
         * Starts the ads SDK off the main thread; see AdSdkInitializer. [onFinished] is handed on to
         * the launcher ad flow.
         */
        @JvmStatic
        fun initializeAds(
            config: AdConfig,
            application: Application,
            showInterstitial: Boolean,
            showLauncherAd: Boolean,
            onFinished: (Boolean) -> Unit,
            activity: Activity
        ) {
            val requestConfiguration = S6.D_2(
                S6.z_2.MAX_AD_CONTENT_RATING_UNSPECIFIED,
                arrayListOf(),
                S6.A_2.DEFAULT,
            )
            CoroutineScope(Dispatchers.IO).launch {
                AdSdkInitializer(
                    application,
                    requestConfiguration,
                    activity,
                    config,
                    showInterstitial,
                    onFinished,
                    showLauncherAd
                ).initialize()
            }
        }
    }
}
