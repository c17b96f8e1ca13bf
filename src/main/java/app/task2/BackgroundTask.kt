/*
 * Wraps a deferred piece of work as a Runnable that holds an id and four untyped argument slots;
 * run() chooses a branch by id and casts each slot to the type that branch needs. The secondary
 * constructors either fix the id or take it explicitly, and they place their arguments into the
 * handler, first, second and third slots in their own orders. Many branches hand the slots
 * straight to a static method of an ad or mediation library. Other branches show an interstitial
 * ad, initialise the Mintegral SDK, query billing products through reflection, predict a
 * button-click event, and schedule a transport event. In the billing and prediction branches,
 * failures go to CrashGuard instead of escaping run().
 */
package app.task2

import app.ui.dialog.MultiCallback

import app.ads.AdConfig
import app.ads.AdClosedCallback

import app.mediation.AnimationDecoder

import app.interstitial.FullscreenAd

import app.billing.ListenerInvocationHandler
import app.billing.ProductBillingClient
import app.billing.ProductType
import app.billing.ReflectionUtils
import app.billing.SkuBillingClient

import app.crash.CrashGuard

import app.ml.ModelPredictor

import app.prediction.ButtonClickPredictor
import app.prediction.PredictionHistory
import app.prediction.ViewFeatures

import app.scheduler.EventScheduler
import app.callback.ScheduleCallback
import app.backend.EventBackend
import app.billing2.SqliteEventStore

import app.adcallback.AdCallback

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d2
import com.applovin.impl.e2_2
import com.applovin.impl.f1
import com.applovin.impl.i_2
import com.applovin.impl.j
import com.applovin.impl.k0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n2_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinAd
import com.facebook.internal.I_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.ump.FormError
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.Fe
import com.ironsource.Ja_2
import com.ironsource.S2_2
import com.ironsource.V0
import com.ironsource.ad
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.cb_2
import com.ironsource.m3_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.ze
import com.unity3d.mediation.rewarded.LevelPlayReward

import app.transport.Event
import app.transport.EventFilter

import java.io.File
import java.util.Locale

import org.json.JSONObject

/**
 * Runnable shared by several callers; [id] selects the work to run with the stored arguments.
 */
class BackgroundTask private constructor(
    val id: Int,
    val handler: Any?,
    val third: Any?,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Fixes id 27, which has no branch of its own, so run() takes the final branch: it casts the
     * context to handler, the listener to first, the string to second and the JSON to third, which
     * is exactly what this constructor stored.
     */
    constructor(context: Context?, listener: SdkInitializationListener?, second: String?, third: JSONObject?) :
            this(27, context, third, listener, second)

    /**
     * Fixes id 6 and stores the string in second, d2 in first and the JSON in third, matching the
     * casts in that branch.
     */
    constructor(handler: e2_2?, second: String?, first: d2?, third: JSONObject?) :
            this(6, handler, third, first, second)

    /**
     * These three explicit-id constructors all fill the same slots; they differ only in where the
     * String parameter sits, and the caller chooses the one whose order matches its arguments.
     */
    constructor(handler: Any?, third: Any?, first: Any?, second: Any?, id: Int) :
            this(id, handler, third, first, second)

    constructor(handler: Any?, third: Any?, second: String?, first: Any?, id: Int) :
            this(id, handler, third, first, second)

    constructor(handler: Any?, second: String?, third: Any?, first: Any?, id: Int) :
            this(id, handler, third, first, second)

    /**
     * Fixes id 17, so run() forwards the string, k_2 handler, ImageView and Uri to
     * ImageViewUtils.d.
     */
    constructor(second: String?, handler: k_2?, third: ImageView?, first: Uri?) :
            this(17, handler, third, first, second)

    /**
     * Fixes id 22, which selects the button-click prediction branch, with the view JSON in third,
     * the button text in second and the path id in first.
     */
    constructor(third: JSONObject?, second: String?, handler: ButtonClickPredictor?, first: String?) :
            this(22, handler, third, first, second)

    /**
     * A slot whose runtime type does not match the branch's cast throws ClassCastException out of
     * run(); only the billing and prediction branches catch their own failures.
     */
    override fun run() {
        when (id) {
            0 -> {
                IronSourceNativeAdAdapter.a(
                    handler as IronSourceNativeAdAdapter,
                    third as JSONObject,
                    first as NativeAdSmashListener,
                    second as String
                )
            }
            1 -> {
                LevelPlayNativeAd.b(
                    handler as LevelPlayNativeAd,
                    third as AdapterNativeAdData,
                    first as AdapterNativeAdViewBinder,
                    second as AdInfo
                )
            }
            2 -> {
                Log.d("InterstitialUtil", "InterstitialAd will show")
                (handler as AdConfig).closedCallback = third as AdClosedCallback
                val ad = first as FullscreenAd
                // Immersive mode is switched on before the ad is shown on the Activity held in
                // second.
                ad.setImmersiveMode(true)
                ad.show(second as Activity)
            }
            3 -> {
                val sdk = MintegralMediationAdapter.c
                val context = first as Context
                // The settings map, the context and an AnimationDecoder are passed to init; the
                // decoder wraps the completion callback with its flag set to false.
                sdk.init(
                    third as Map<String, String>,
                    context,
                    AnimationDecoder(
                        context,
                        second as InitializationCompleteCallback,
                        false
                    )
                )
            }
            4 -> {
                val client = handler as SkuBillingClient
                val callback = third as Runnable
                val config = first as ProductType
                val events = second as List<*>
                // If CrashGuard has disabled SkuBillingClient, the whole query is skipped and the
                // callback is not run here. Any Throwable inside the branch is passed to
                // CrashGuard instead of leaving run().
                if (!CrashGuard.isDisabled(SkuBillingClient::class.java)) {
                    try {
                        val classLoader = client.listenerClass
                        // A dynamic proxy implements the listener interface that the client loaded
                        // by reflection, and sends every call on it to a ListenerInvocationHandler
                        // that holds the client and the callback. This gives the reflective query
                        // a listener object of a type not known at compile time.
                        val proxy = java.lang.reflect.Proxy.newProxyInstance(
                            classLoader.getClassLoader(),
                            arrayOf<Class<*>>(classLoader),
                            ListenerInvocationHandler(client, callback)
                        )
                        // The events slot is cast to ArrayList, so any other List implementation
                        // throws here; that exception is caught below and sent to CrashGuard.
                        val requestParams = client.paramsFactory.create(config, events as java.util.ArrayList<*>?)
                        val billingClientClass = client.billingClientClass
                        val queryMethod = client.queryMethod
                        // billingClient stays null when CrashGuard has disabled this client
                        // instance or when the getter throws. The getter's throwable is reported,
                        // and the query is still invoked.
                        var billingClient: Any? = null
                        if (!CrashGuard.isDisabled(client)) {
                            try {
                                billingClient = client.billingClient
                            } catch (th: Throwable) {
                                CrashGuard.handleThrowable(client, th)
                            }
                        }
                        // Invokes queryMethod on the billing-client instance through reflection,
                        // passing the built parameters and the proxy listener.
                        ReflectionUtils.invokeMethod(
                            billingClientClass,
                            queryMethod,
                            billingClient,
                            requestParams,
                            proxy
                        )
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(SkuBillingClient::class.java, th)
                    }
                }
            }
            5 -> {
                val client = handler as ProductBillingClient
                val callback = third as Runnable
                val config = first as ProductType
                val events = second as List<*>
                // Follows the same steps as branch 4, but the invocation handler is given the
                // callback inside an array along with the value 1. When buildQueryParams returns
                // null, the query is skipped without any report.
                if (!CrashGuard.isDisabled(ProductBillingClient::class.java)) {
                    try {
                        val classLoader = client.listenerClass
                        val proxy = java.lang.reflect.Proxy.newProxyInstance(
                            classLoader.getClassLoader(),
                            arrayOf<Class<*>>(classLoader),
                            ListenerInvocationHandler(client, arrayOf<Any?>(callback), 1)
                        )
                        val requestParams = client.buildQueryParams(config, events as java.util.ArrayList<*>?)
                        if (requestParams != null) {
                            ReflectionUtils.invokeMethod(
                                client.billingClientClass,
                                client.queryMethod,
                                client.getBillingClient(),
                                requestParams,
                                proxy
                            )
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ProductBillingClient::class.java, th)
                    }
                }
            }
            // Ids 6 through 21 forward the slots to a library static method, and each branch
            // passes the slots in its own order; id 6, for example, passes second, then first,
            // then third.
            6 -> e2_2.b(handler as e2_2, second as String, (first as d2?) as d2, third as JSONObject)
            7 -> f1.c(handler as f1, third as com.applovin.impl.adview.a_2, first as Activity, second as Uri)
            8 -> f1.d(handler as f1, third as AppLovinNativeAdImpl, first as Activity, second as Uri)
            9 -> j.a(handler as j, third as j.b_2, second as String, first as String)
            10 -> MaxFullscreenAdImpl.p(
                handler as MaxFullscreenAdImpl,
                third as Activity,
                first as Context,
                second as i_2
            )
            11 -> MaxFullscreenAdImpl.d(
                handler as MaxFullscreenAdImpl,
                second as String,
                third as String,
                first as Activity
            )
            // first and second are cast first to nullable and then to non-null types, so a null in
            // either slot throws before n2_2.c is called.
            12 -> n2_2.c(
                handler as n2_2,
                (first as Activity?) as Activity,
                (second as AppLovinFullscreenAdViewObserver?) as AppLovinFullscreenAdViewObserver,
                third as ViewGroup
            )
            // In this branch the handler is the third argument, after first and second, and the
            // FormError from third comes last.
            13 -> com.applovin.impl.privacy.cmp.a_2.d(
                first as k0_2,
                second as com.applovin.impl.privacy.cmp.a_2.a_3,
                handler as com.applovin.impl.privacy.cmp.a_2,
                third as FormError
            )
            14 -> r1_2.e(handler as r1_2, second as String, third as String, first as Throwable)
            15 -> EventServiceImpl.b(
                handler as EventServiceImpl,
                second as String,
                third as Map<String, Any?>,
                first as Map<String, Any?>
            )
            16 -> c_2.b(
                handler as c_2,
                third as File,
                first as c_2.c_3,
                second as c_2.a_2
            )
            17 -> ImageViewUtils.d(
                second as String,
                handler as k_2,
                third as ImageView,
                first as Uri
            )
            18 -> t2_2.C(
                handler as AppLovinAdViewEventListener,
                third as AppLovinAd,
                first as AppLovinAdView,
                second as AppLovinAdViewDisplayErrorCode
            )
            19 -> {
                val ref = first as ze
                val callback = second as Fe.b
                Fe.g(
                    handler as Fe,
                    third as Context,
                    ref,
                    callback
                )
            }
            20 -> Ja_2.c(
                handler as Ja_2,
                third as S2_2,
                first as m3_2,
                second as Long
            )
            21 -> cb_2.m(
                handler as ad,
                third as LevelPlayReward,
                second as String,
                first as V0.a_2
            )
            22 -> {
                val predictor = handler as ButtonClickPredictor
                val pathId = first as String
                val viewData = third as JSONObject
                val buttonText = second as String
                // The branch is skipped when CrashGuard has disabled ButtonClickPredictor. The
                // inner catch discards any Exception, so only other Throwables, such as Errors,
                // reach CrashGuard.
                if (!CrashGuard.isDisabled(ButtonClickPredictor::class.java)) {
                    try {
                        try {
                            // The name is lowercased with the default locale, and the same name is
                            // passed to both feature extractors.
                            val contextName = I_2.m(com.facebook.p_2.a()).lowercase(Locale.getDefault())
                            val denseFeatures = ViewFeatures.extractDenseFeatures(contextName, viewData)
                            val textFeature = ViewFeatures.extractTextFeature(
                                buttonText,
                                predictor.activityName,
                                contextName
                            )
                            // When no dense features can be extracted from the view JSON, nothing
                            // is predicted or recorded.
                            if (denseFeatures != null) {
                                // The model runs on a batch of one row, with one dense array and
                                // one text feature, so only index 0 of the result is read.
                                val predictions = ModelPredictor.predict(
                                    2,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (predictions != null) {
                                    val predictedEvent = predictions[0]
                                    // Every prediction is recorded under the path id, including
                                    // "other"; only predictions other than "other" go on to
                                    // processing.
                                    PredictionHistory.add(pathId, predictedEvent)
                                    if (predictedEvent != "other") {
                                        val processedViews = ButtonClickPredictor.processedViews
                                        ViewFeatures.processPrediction(predictedEvent, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // prediction failures are ignored
                        }
                    } catch (th: Throwable) {
                        CrashGuard.handleThrowable(ButtonClickPredictor::class.java, th)
                    }
                }
            }
            23 -> {
                // Schedules one transport event: it finds the backend named by the filter,
                // prepares the event, stores it under the store's lock, and reports the outcome to
                // the ScheduleCallback.
                val scheduler = handler as EventScheduler
                val filter = first as ScheduleCallback
                val event = second as Event
                val eventFilter = third as EventFilter
                val logger = EventScheduler.logger
                try {
                    val backend = scheduler.backendRegistry.get(eventFilter.backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + eventFilter.backendName + "' is not registered"
                        logger.warning(message)
                        // When no backend is registered under that name, a warning is logged and
                        // the callback receives an IllegalArgumentException; nothing is stored.
                        filter.onScheduled(IllegalArgumentException(message))
                    } else {
                        // The backend prepares the event before it is stored, and the store then
                        // writes the prepared event inside runLocked through a MultiCallback with
                        // id 15.
                        val preparedEvent = (backend as EventBackend).prepareEvent(event)
                        (scheduler.eventStore as SqliteEventStore).runLocked(
                            MultiCallback(
                                scheduler,
                                eventFilter,
                                preparedEvent,
                                15
                            )
                        )
                        // Success is reported only after runLocked returns, so the callback does
                        // not see null before the write has run.
                        filter.onScheduled(null)
                    }
                } catch (e2: Exception) {
                    // An exception from the lookup, preparation or storage is logged and then
                    // passed to the callback instead of being thrown from run().
                    logger.warning("Error scheduling event " + e2.message)
                    filter.onScheduled(e2)
                }
            }
            24 -> {
                val placementId = second as String
                val callback = first as AdCallback
                // Passes the context from third, the placement id and the ad callback to the
                // static method a.
                com.vungle.ads.internal.t2_2.a(
                    handler as com.vungle.ads.internal.t2_2,
                    third as Context,
                    placementId,
                    callback
                )
            }
            25 -> {
                val downloader = first as com.vungle.ads.internal.downloader.l_2
                val downloadItem = second as com.vungle.ads.internal.load.i_2
                // Ids 25 and 26 both call c_2.a but with different argument types: in 25 the
                // handler slot holds a File, while in 26 it holds the downloader and first holds
                // the c_2 client.
                com.vungle.ads.internal.load.c_2.a(
                    handler as File,
                    third as com.vungle.ads.internal.load.c_2,
                    downloader,
                    downloadItem
                )
            }
            26 -> {
                val client = first as com.vungle.ads.internal.load.c_2
                val downloadRequest = second as com.vungle.ads.internal.downloader.c_2
                com.vungle.ads.internal.load.c_2.a(
                    handler as com.vungle.ads.internal.downloader.l_2,
                    third as com.vungle.ads.internal.load.i_2,
                    client,
                    downloadRequest
                )
            }
            else -> InMobiSdk.a(handler as Context, first as SdkInitializationListener, second as String, third as JSONObject)
        }
    }

}
