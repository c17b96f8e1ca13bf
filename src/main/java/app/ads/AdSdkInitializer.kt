/*
 * Initializes the mobile ads SDK and then, for a live activity, preloads ads and starts the
 * launcher interstitial flow. Startup uses its own fixed request configuration, creates or reuses
 * the shared SDK instance kept in gt0.a under that object's lock, and starts initialization with
 * an empty consent callback. It then sets AdLoadState.isSdkReady under AdLoadState.lock. Only
 * after that is the caller's requestConfiguration applied and any ad requested. Both preloads are
 * capped by a click count in the "Ads_Open" preferences, and onFinished reaches the launcher ad
 * only through a DeferredCallback.
 */
package app.ads

import ads_mobile_sdk.et0
import ads_mobile_sdk.fb0
import ads_mobile_sdk.ft0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.mc1
import ads_mobile_sdk.qq2
import ads_mobile_sdk.uc1
import ads_mobile_sdk.vb3
import ads_mobile_sdk.yv
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.solnedex.AdMediaUtils
import adstate.AdLoadState
import app.config.RemoteConfig
import app.exercise.adapter.ActionRouter
import app.task.TaskRunner
import com.valledex.gymworkout.R
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit

class AdSdkInitializer(
    private val application: Application,
    private val requestConfiguration: S6.D_2,
    private val activity: Activity,
    private val launcherCallback: AdConfig,
    private val showInterstitial: Boolean,
    private val onFinished: (Boolean) -> Unit,
    private val showLauncherAd: Boolean
) {

    /**
     * If the activity is finishing or destroyed once initialization ends, no ad is requested and
     * onFinished is never passed on from here.
     */
    suspend fun initialize() {

        val initRequestConfiguration = S6.D_2(
            S6.z_2.MAX_AD_CONTENT_RATING_UNSPECIFIED,
            arrayListOf("B3EEABB8EE11C2BE770B684D95219ECB"),
            S6.A_2.DEFAULT,
        )
        val adConfig =
            T6.d_2(
                application.getString(R.string.id_admob_app),
                initRequestConfiguration, Bundle()
            )
        val initListener = EmptyConsentCallback()

        val applicationContext = application.applicationContext
        // Precondition: the application context must itself be an Application. Otherwise this
        // throws IllegalArgumentException before any shown SDK state is touched.
        if (applicationContext !is Application) {
            throw IllegalArgumentException("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.")
        }
        val sdkHolder = gt0.a
        // The pool is built and submitted only when sdkHolder.b() is false. Its unbounded
        // LinkedBlockingQueue makes extra tasks wait instead of being rejected.
        if (!sdkHolder.b()) {
            // WebView work runs on its own single-thread pool
            val executor = ThreadPoolExecutor(
                1, 1, Duration.ZERO.toLong(DurationUnit.SECONDS), TimeUnit.SECONDS,
                LinkedBlockingQueue(), vb3(null, "WebView")
            )
            db.E_2.A(db.E_2.c(db.b0(yv(executor))), null, null, et0(applicationContext, null), 3)
        }
        // Cleared before startup, so the stopped check further down throws only if gt0.b is set
        // again while the SDK starts.
        gt0.b = false
        val sdkFactory = ft0(application, applicationContext, adConfig)
        // Lazy creation under the holder's lock: the first caller runs sdkFactory and later calls
        // reuse sdkHolder.a, so repeated initialize calls do not build a second instance.
        val sdk = synchronized(sdkHolder) {
            if (sdkHolder.a == null) {
                sdkHolder.a = sdkFactory.invoke()
            }
            sdkHolder.a
                ?: throw UninitializedPropertyAccessException("lateinit property backingField has not been initialized")
        } as fb0
        (sdk.a1.get() as qq2).a(initRequestConfiguration)
        val initializer = sdk.T2.get() as uc1
        db.E_2.G(mc1(initializer, initListener, null))

        // Written under the shared lock, and the preload gates below read it the same way.
        synchronized(AdLoadState.lock) { AdLoadState.isSdkReady = true }
        Log.e("InterstitialUtil", "initializeAdSdk: Init Success")

        if (gt0.b) {
            throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
        }
        ((sdkHolder.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0)
            .a1.get() as qq2).a(requestConfiguration)

        if (!activity.isDestroyed && !activity.isFinishing) {
            // Posted before any ad request. runOnUiThread runs it at once when already on the UI
            // thread and queues it otherwise.
            activity.runOnUiThread(TaskRunner(10, launcherCallback, application))
            if (synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }) {
                // Interstitial preload gate: the stored click count (default 0) must be below the
                // remote "number_click_ads_to_limit", and "is_show_inter_ads" must be on. For
                // example, a count of 3 with a limit of 5 loads, a count of 5 skips, and a limit
                // of 0 never loads.
                if (application.getSharedPreferences(
                        "Ads_Open",
                        Context.MODE_PRIVATE
                    ).getInt(
                        "number_click_ads_to_limit",
                        0
                    ) < RemoteConfig.instance().getInt("number_click_ads_to_limit")
                    && RemoteConfig.instance().getBoolean("is_show_inter_ads")
                ) {
                    Log.d("InterstitialUtil", "loadAdmob: id_admob_full_2")
                    val adUnitId: String = application.getString(R.string.id_admob_full_2)
                    Log.e("InterstitialUtil", "loadAdmob: LOAD INTER id : $adUnitId")
                    // The request carries only the ad unit id, with empty collections, null
                    // fields, 0L and false elsewhere. The splash and launcher requests use the
                    // same shape.
                    val request = S6.j(
                        adUnitId, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
                        HashSet(), HashSet(), LinkedHashMap(), null, null, 0L, false
                    )
                    V6.e_2.a.v(
                        adUnitId, S6.y_2(request),
                        AdMediaUtils(6)
                    )
                }
            }
            // The splash preload uses the same click cap but, unlike the interstitial, ignores
            // "is_show_inter_ads".
            if (application.getSharedPreferences(
                    "Ads_Open",
                    Context.MODE_PRIVATE
                ).getInt(
                    "number_click_ads_to_limit",
                    0
                ) < RemoteConfig.instance().getInt("number_click_ads_to_limit")
            ) {
                if (synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }) {
                    val splashAdId: String = application.getString(R.string.id_ads_splash)
                    val request = S6.j(
                        splashAdId, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
                        HashSet(), HashSet(), LinkedHashMap(), null, null, 0L, false
                    )
                    X6.g_2.a.v(
                        splashAdId, S6.y_2(request), AdMediaUtils(6)
                    )
                }
            }
            InterstitialHolder.state.isLoadingAd = false
            // Watch the crossover: showInterstitial becomes isShowLauncherAd, while showLauncherAd
            // goes to DeferredCallback together with onFinished.
            InterstitialHolder.state.loadAndShowLauncherAd(
                context = application,
                isShowLauncherAd = showInterstitial,
                isTemporResult = false,
                adLoadCallback = DeferredCallback(
                    activity,
                    onFinished,
                    showLauncherAd,
                    0
                ),
                loadFailOfNoReload = { ActionRouter(2, launcherCallback, application).invoke() }
            )
        }
    }
}
