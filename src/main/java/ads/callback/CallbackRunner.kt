/*
 * Packs a target, two arguments and an integer kind into one Runnable, so that many unrelated
 * deferred actions can be posted to executors or handlers through a single class. When run
 * executes, kind picks a branch, and that branch casts target, first and second to the types it
 * expects. Those casts are not checked against kind ahead of time, so a wrong pairing fails with
 * ClassCastException only when the runnable executes. The branches cover media event forwarding,
 * ad view updates, WebView start-up, network request callbacks, reflective purchase queries, flag
 * delivery and emoji font loading. The runner keeps no state beyond its four constructor fields.
 */
package ads.callback

import ads_mobile_sdk.m03

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.Pair
import android.view.View
import android.widget.LinearLayout

import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig

import com.applovin.impl.d2
import com.applovin.impl.e2_2
import com.applovin.impl.f1
import com.applovin.impl.f4_2
import com.applovin.impl.g1_2
import com.applovin.impl.k7_2
import com.applovin.impl.l8_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.sdk.AppLovinPostbackListener
import com.zenlavo.ads.AppOpenManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.common.util.BiConsumer
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

import java.lang.reflect.Proxy
import java.net.URI
import java.util.concurrent.ThreadPoolExecutor

import org.chromium.net.CronetException
import org.chromium.net.UrlResponseInfo

import app.ads.AdEventCallback
import app.cache.CachePaths
import app.collect.FrozenList
import app.collect.ListBuilder
import app.collections.EmptyItems
import app.component.ComponentContainer
import app.cronet.CallbackDispatcher
import app.cronet.CheckedRunnable
import app.cronet.ResponseInfoImpl
import app.cronet.UploadCallbackException
import app.cronet.UploadDataSinkBase
import app.cronet.UploadDataSinkImpl
import app.cronet.UrlRequestCore
import app.decoder.AnimationDecoder
import app.dispatch.AdStateUpdateTask
import app.dispatch.EventCollector
import app.drm.DrmEventListener
import app.drm.DrmEventTarget
import app.emoji.EmojiLoader
import app.events.EventTask
import app.flags.FlagValues
import app.iap.BillingClientWrapper
import app.iap.BillingClientWrapperV8
import app.iap.ListenerInvocationHandler
import app.iap.ProductType
import app.iap.PurchasesCallback
import app.iap.PurchasesResult
import app.iap.QueryListenerHandler
import app.iap.ViewFinder
import app.media.SourceEventTarget
import app.playback.Period
import app.request.PendingAd
import app.source.LoadData
import app.source.PeriodId
import app.source.SourceEventListener
import app.task.TaskRunner
import app.tasks.SinkListener
import app.trace.TraceScope
import app.util.ArrayUtils
import app.util3.AppUtils
import app.webview.WebViewFeatureFlag
import app.webview.WebViewGlue
import crashshield.CrashShieldTracker

/**
 * Runnable that performs one of several deferred callbacks, selected by [kind].
 */
class CallbackRunner(@JvmField val target: Any?, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : Runnable {
    /**
     * Runs on whatever thread the runnable was posted to, and holds no lock of its own. Any
     * exception a branch does not catch propagates to the executor or handler that called run.
     */
    override fun run() {
        // Kinds 0 to 28 each have their own branch. Any other value, negative or larger, falls to
        // the final else branch.
        when (kind) {
            0 -> {
                // Rebuilds the queue tracker's state from a freshly built period list. The
                // tracker's fields are all updated before update is called, so update sees a
                // consistent snapshot.
                val emitter = target as PlayerComponents
                val list = (first as ListBuilder).build()
                val collector = emitter.eventCollector
                val player = collector.player
                val tracker = collector.queueTracker
                // The queue holds a frozen copy, so later changes to the builder's list do not
                // reach the tracker.
                tracker.queue = FrozenList.copyOf(list)
                // The first and last periods change only for a non-empty list. For an empty list
                // they keep their earlier values, and second is never read.
                if (!list.isEmpty()) {
                    tracker.firstPeriod = list[0] as PeriodId
                    tracker.lastPeriod = second as PeriodId
                }
                // The playing period is resolved only when none is set yet. An existing playing
                // period survives the queue replacement.
                if ((tracker.playingPeriod as PeriodId?) == null) {
                    tracker.playingPeriod = ComponentContainer.resolvePlaying(player, tracker.queue as FrozenList, tracker.firstPeriod as PeriodId?, tracker.period as Period?)
                }
                // The player is cast to BillingQueryCallback here to read its current timeline,
                // which is then handed to the tracker.
                tracker.update((player as BillingQueryCallback).currentTimeline())
            }
            1 -> {
                // Reaches the event collector through the decoder's owner, which must be a
                // PlaybackHandle.
                val transform = ((target as AnimationDecoder).owner as PlaybackHandle).eventCollector as EventCollector
                val pair = first as Pair<*, *>
                // The pair's two components are passed as the first two arguments, followed by the
                // exception carried in second.
                transform.onManagerError(pair.first as Int?, pair.second as PeriodId?, second as Exception?)
            }
            2 -> {
                val transform = ((target as AnimationDecoder).owner as PlaybackHandle).eventCollector as EventCollector
                val pair = first as Pair<*, *>
                // Same unwrapping as kind 1, but it forwards a downstream-format change with the
                // LoadData carried in second.
                transform.onDownstreamChanged(pair.first as Int?, pair.second as PeriodId?, second as LoadData?)
            }
            3 -> {
                val callback = target as SinkListener
                val sdkLevel = ArrayUtils.sdkLevel
                val componentListener = callback.componentListener
                val idCounter = BillingQueryCallback.idCounter
                val player = componentListener.player
                val notificationsSender = player.eventCollector
                // The event time is read once and then used twice, as the send timestamp and
                // inside the EventTask, so both carry the same time.
                val eventTime = notificationsSender.currentEventTime()
                // first must be a media3 Format or null, and second must be DecoderStats or null.
                // Kind 9 builds the same event with different numeric arguments.
                notificationsSender.sendEvent(eventTime, 1009, EventTask(eventTime, first as androidx.media3.common.Format?, second as DecoderStats?, 24))
            }
            4 -> {
                // The window index and period id come from the target, while the listener to
                // notify arrives in first.
                val manager = target as DrmEventTarget
                (first as DrmEventListener).onManagerError(manager.windowIndex, manager.periodId, second as Exception?)
            }
            5 -> {
                val manager = target as AppOpenManager
                // Every call is null-safe, so if no app-open ad is loaded, this branch does
                // nothing. The callback and immersive mode are set before show, so they apply to
                // this showing.
                manager.appOpenAd?.setAdEventCallback(first as AdEventCallback?)
                manager.appOpenAd?.setImmersiveMode(true)
                manager.appOpenAd?.show(second as Activity?)
            }
            6 -> {
                // The view is optional, and its height is reset only when one is given.
                val view = target as View?
                if (view != null) {
                    val params = view.layoutParams
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the view shrinks to fit its
                    // content. The params are assigned back so the view requests a new layout.
                    params.height = -2
                    view.layoutParams = params
                }
                val shimmerFrameLayout = first as ShimmerFrameLayout
                // 8 is View.GONE, so the placeholder takes no space. Its shimmer animation is then
                // stopped as well.
                shimmerFrameLayout.visibility = 8
                shimmerFrameLayout.stopShimmer()
                (second as LinearLayout).visibility = 8
            }
            7 -> {
                // Handles a failed native ad load: it logs the error, removes the loading
                // placeholder and reports failure to the caller.
                val error = target as LoadAdError?
                android.util.Log.e("NativeAdsUtil", "native load failure $error")
                val shimmerFrameLayout = first as ShimmerFrameLayout
                shimmerFrameLayout.visibility = 8
                shimmerFrameLayout.stopShimmer()
                // The callback is always invoked with false on this failure path.
                val bool = false
                (second as Function1<Boolean, Unit>).invoke(bool)
            }
            8 -> {
                // Same pattern as kind 4: the window index and period id come from the target, and
                // the listener comes from first.
                val eventTarget = target as SourceEventTarget
                val windowIndex = eventTarget.windowIndex
                val periodId = eventTarget.periodId as PeriodId?
                (first as SourceEventListener).onDownstreamChanged(windowIndex, periodId, second as LoadData?)
            }
            9 -> {
                val callback = target as SinkListener
                val sdkLevel = ArrayUtils.sdkLevel
                val componentListener = callback.componentListener
                val idCounter = BillingQueryCallback.idCounter
                val player = componentListener.player
                val notificationsSender = player.eventCollector
                val eventTime = notificationsSender.currentEventTime()
                // Matches kind 3 except for the event id and the final EventTask argument.
                notificationsSender.sendEvent(eventTime, 1017, EventTask(eventTime, first as androidx.media3.common.Format?, second as DecoderStats?, 22))
            }
            10 -> {
                // Forwards the target and both arguments unchanged to a static helper. The same
                // forwarding pattern is used by kinds 15 and 20 to 28 and by the else branch.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.a(
                    target as com.mbridge.msdk.config.dynamic.binddata.wrapper.d_2,
                    first as String?,
                    second
                )
            }
            11 -> {
                AppUtils.getWebViewClassLoader()
                // Chooses between two start-up paths. If the WebView provider supports start-up,
                // the provider does the work. Otherwise a local fallback runs and the callback is
                // posted to the main thread.
                val supported = WebViewFeatureFlag.startUp.isSupported()
                val config = target as WebViewStartUpConfig
                val startUpCallback = first as WebViewCompat.WebViewStartUpCallback?
                if (supported) {
                    // In the supported path, the start-up callback is wrapped in a MultiCallback
                    // and the provider decides when to invoke it.
                    WebViewGlue.provider.startUpWebView(config, MultiCallback(startUpCallback, 16))
                } else {
                    // second is cast to Context only inside this branch, so it is read only when
                    // the config asks for UI-thread start-up tasks. Requesting the default user
                    // agent makes the platform initialize WebView on the current thread.
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        val applicationContext = second as Context
                        android.webkit.WebSettings.getDefaultUserAgent(applicationContext.applicationContext)
                    }
                    // The callback is always posted to the main looper rather than called
                    // directly, so it runs on the UI thread even when this runnable does not.
                    Handler(Looper.getMainLooper()).post(AdStateUpdateTask(startUpCallback, 12))
                }
            }
            12 -> {
                // Runs an upload-data callback on the upload executor. The label in first only
                // decorates the trace section name.
                val callback = second as CheckedRunnable
                val uploadSink = target as UploadDataSinkBase
                // Opens a trace section that is closed below on every path.
                TraceScope.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + (first as String?) + " running callback")
                try {
                    // A callback exception does not escape. It is wrapped in
                    // UploadCallbackException and fails the request. Only errors from outside the
                    // callback, such as the cast, reach the outer catch.
                    val request = (uploadSink as UploadDataSinkImpl).request
                    try {
                        callback.run()
                    } catch (e: Throwable) {
                        request.failWith(UploadCallbackException("Exception received from UploadDataProvider", e))
                    }
                } catch (e: Throwable) {
                    // When ending the trace section also throws, that error is attached as
                    // suppressed so the original exception stays the one rethrown.
                    try {
                        Trace.endSection()
                    } catch (e1: Throwable) {
                        e.addSuppressed(e1)
                    }
                    throw e
                }
                Trace.endSection()
            }
            13 -> {
                // Follows a redirect. The location in first is resolved against the request's
                // current URL, so a relative value such as ../next keeps the current scheme and
                // host.
                val uriString = first as String
                val request = target as UrlRequestCore
                val resolved = URI.create(request.currentUrl).resolve(uriString).toString()
                // The resolved URL is stored as pending and appended to the URL chain before the
                // state transition, so the task run on transition sees the updated chain.
                request.pendingRedirectUrl = resolved
                request.urlChain.add(resolved)
                // The transition carries a TaskRunner built with the response info from second,
                // which must be a ResponseInfoImpl or null.
                request.transitionState(2, 3, TaskRunner(26, request, second as UrlResponseInfo? as ResponseInfoImpl?))
            }
            14 -> {
                val urlResponseInfo = first as UrlResponseInfo?
                val cronetException = second as CronetException?
                val callback = target as CallbackDispatcher
                val urlRequest = callback.request
                // An Exception thrown by the user's onFailed is reported rather than rethrown, so
                // finish and the counter decrement below still run.
                try {
                    callback.callback.onFailed(urlRequest, urlResponseInfo, cronetException)
                } catch (e: Exception) {
                    UrlRequestCore.reportCallbackError(urlRequest, "onFailed", e)
                }
                callback.finish()
                // Decrements the engine's active request count for this failed request once the
                // callback has returned.
                urlRequest.engine.activeRequestCount.decrementAndGet()
            }
            15 -> {
                val message = first as String?
                val error = second as Throwable?
                UnityAds.a(target as IUnityAdsShowListener?, message, error)
            }
            16 -> {
                val wrapper = target as BillingClientWrapper
                val productType = first as ProductType
                val runnable = second as Runnable
                // When the wrapper class is already marked as tracked, the whole query is skipped
                // and the runnable is never handed on.
                if (!CrashShieldTracker.isTracked(BillingClientWrapper::class.java)) {
                    try {
                        val listenerClass = wrapper.listenerClass
                        // Builds a dynamic proxy for the listener interface. Calls on it go to
                        // QueryListenerHandler, which receives the wrapper, product type and
                        // runnable.
                        val proxy = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            QueryListenerHandler(wrapper, productType, runnable)
                        )
                        val clientClass = wrapper.clientClass
                        val queryMethod = wrapper.queryMethod
                        // The client stays null if the wrapper instance is tracked or if reading
                        // it throws. The reflective call below is then made with a null receiver.
                        var client: Any? = null
                        if (!CrashShieldTracker.isTracked(wrapper)) {
                            try {
                                client = wrapper.billingClient
                            } catch (th: Throwable) {
                                CrashShieldTracker.report(wrapper, th)
                            }
                        }
                        // Invokes the query method reflectively, passing the product type's string
                        // and the proxy listener. Any failure is reported against the wrapper
                        // class.
                        ViewFinder.invokeMethod(clientClass, queryMethod, client, productType.type, proxy)
                    } catch (th: Throwable) {
                        CrashShieldTracker.report(BillingClientWrapper::class.java, th)
                    }
                }
            }
            17 -> {
                val wrapper = target as BillingClientWrapperV8
                val productType = first as ProductType
                val completionHandler = second as PurchasesCallback
                if (!CrashShieldTracker.isTracked(BillingClientWrapperV8::class.java)) {
                    try {
                        val listenerClass = wrapper.listenerClass
                        val builderClass = wrapper.paramsBuilderClass
                        // Builds the query parameters through three reflective calls: a static
                        // newBuilder with a null receiver, then setProductType, then build. A null
                        // from any step, a thrown error or a tracked wrapper all leave params
                        // null.
                        val params = if (!CrashShieldTracker.isTracked(wrapper)) {
                            try {
                                val builder = ViewFinder.invokeMethod(wrapper.paramsClass, wrapper.newBuilderMethod, null)
                                if (builder != null) {
                                    val typedBuilder = ViewFinder.invokeMethod(builderClass, wrapper.setProductTypeMethod, builder, productType.type)
                                    if (typedBuilder != null) {
                                        ViewFinder.invokeMethod(builderClass, wrapper.buildMethod, typedBuilder)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } catch (th: Throwable) {
                                CrashShieldTracker.report(wrapper, th)
                                null
                            }
                        } else {
                            null
                        }
                        // Without parameters the query is not attempted. The handler instead gets
                        // a result with false and two empty item lists, so the caller still
                        // receives exactly one answer.
                        if (params == null) {
                            android.util.Log.w("X4.x", "Failed to build GPBL 8 query purchases parameters")
                            val empty = EmptyItems.INSTANCE
                            completionHandler.onResult(PurchasesResult(productType, false, empty, empty))
                        } else {
                            // ListenerInvocationHandler receives the product type and completion
                            // handler as an argument array, together with its kind 3.
                            val proxy = Proxy.newProxyInstance(
                                listenerClass.classLoader,
                                arrayOf<Class<*>>(listenerClass),
                                ListenerInvocationHandler(wrapper, arrayOf<Any?>(productType, completionHandler), 3)
                            )
                            val clientClass = wrapper.clientClass
                            val queryMethod = wrapper.queryMethod
                            var client: Any? = null
                            if (!CrashShieldTracker.isTracked(wrapper)) {
                                try {
                                    client = wrapper.billingClient
                                } catch (th: Throwable) {
                                    CrashShieldTracker.report(wrapper, th)
                                }
                            }
                            // Unlike kind 16, the built params object is passed in place of the
                            // product type string.
                            ViewFinder.invokeMethod(clientClass, queryMethod, client, params, proxy)
                        }
                    } catch (th: Throwable) {
                        CrashShieldTracker.report(BillingClientWrapperV8::class.java, th)
                    }
                }
            }
            18 -> {
                // Delivers the flag values in second to the consumer under the id in first.
                val biConsumer = target as BiConsumer<String?, FlagValues?>
                val id2 = first as String
                val commandLineFlags = second as FlagValues
                biConsumer.accept(id2, commandLineFlags)
            }
            19 -> {
                val loader = target as EmojiLoader
                val cachePaths = first as CachePaths
                val threadPoolExecutor = second as ThreadPoolExecutor
                // A missing font provider is thrown and caught by the same catch as any other
                // failure. Every failure path reports to onLoadFailed and then shuts down the
                // executor.
                try {
                    val findEmojiFontRequest = AppUtils.findEmojiFontRequest(loader.context)
                    if (findEmojiFontRequest == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = findEmojiFontRequest.a as androidx.emoji2.text.n_2
                    // The executor is assigned inside a block synchronized on the loader's field,
                    // and this happens before the load request below is issued.
                    synchronized(metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor
                    }
                    // The load request is handed a callback built from the cache paths and the
                    // same executor.
                    findEmojiFontRequest.a.b(androidx.emoji2.text.k_2(cachePaths, threadPoolExecutor))
                } catch (th: Throwable) {
                    cachePaths.onLoadFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            20 -> {
                val map = first as Map<*, *>?
                val context = second as Context?
                (target as m03).a(map, context)
            }
            21 -> {
                val activityId = first as String?
                val key = second as String?
                com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2, activityId, key)
            }
            22 -> {
                val arg1 = first as d2?
                val errors = second as MutableList<*>?
                e2_2.a(target as e2_2, arg1, errors)
            }
            23 -> {
                val response = first as MutableList<*>?
                val ad = second as PendingAd?
                f1.a(target as f1, response, ad)
            }
            24 -> {
                val results = first as g1_2?
                val ad = second as PendingAd?
                f1.b(target as f1, results, ad)
            }
            25 -> {
                val key = first as String?
                val runnable = second as Runnable?
                f4_2.d(target as f4_2, key, runnable)
            }
            26 -> {
                val radioGroup = first as View?
                val radioButtons = second as MutableList<*>?
                f4_2.f(target as f4_2, radioGroup, radioButtons)
            }
            27 -> {
                val status = first as String?
                val response = second as com.applovin.impl.sdk.ad.b_2?
                k7_2.b(target as com.applovin.impl.sdk.k_2, status, response)
            }
            28 -> {
                val request = first as com.applovin.impl.sdk.network.e_2?
                val postbackListener = second as AppLovinPostbackListener?
                l8_2.a(target as l8_2, request, postbackListener)
            }
            else -> {
                // Every kind not matched above ends here, so an unexpected kind value casts target
                // to MaxAdViewImpl and fails at run time if it is not one.
                val value = first as com.applovin.impl.mediation.ads.a_2.a_3?
                val result = second as com.applovin.impl.i_2?
                MaxAdViewImpl.m(target as MaxAdViewImpl, value, result)
            }
        }
    }
}
