/*
 * Bundles up to five untyped arguments with a case number, so that one Runnable class can carry
 * many different deferred jobs; run() picks the job from caseIndex and casts each slot to the type
 * that job expects. The jobs are: releasing an audio track and reporting back through a handler,
 * revealing a loaded ad in place of a shimmer placeholder, and filling a native ad view. Others
 * query billing product details through a reflective proxy, fetch a key from a URL and wake a
 * waiting thread, or forward their slots unchanged to static helpers. Callers must fill the slots
 * in the exact order each case reads them, or the casts throw ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import app.ui.AnimationDecoder
import app.admodel.LoadedAd
import androidx.lifecycle.p_2
import app.ads.NativeAdsUtil
import app.task.TaskRunner
import audio.AudioCallback
import auth.AdSizeFactory
import billing.BillingClientWrapper
import billing.BillingInvocationHandler
import billing.CompletionHandler
import billing.ProductType
import billing.ViewFinder
import app.databinding.AdViewBinding
import crashshield.CrashShieldTracker
import app.nativead.NativeAd2
import com.valledex.gymworkout.R
import playback.ReleaseSignal

import com.applovin.impl.J_2
import com.applovin.impl.c3_2
import com.applovin.impl.e1_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a_2
import com.applovin.impl.mediation.h_2
import com.applovin.impl.n2_2
import com.applovin.sdk.AppLovinAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ironsource.l5_2
import com.ironsource.qe
import com.ironsource.wb_2
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.ui.view.n_2
import com.vungle.ads.internal.ui.x_2

import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import org.json.JSONObject

/**
 * The slots are typed Any? so that every case can reuse them; caseIndex selects the branch in
 * run(), and any value outside 0 to 8 falls through to the else branch.
 */
class DispatchRunnable(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val caseIndex: Int) : Runnable {

    /**
     * Cases 1 and 2 touch views directly, so those jobs must run on the thread that owns the
     * views; only case 0 hands work to another thread, through mainHandler.
     */
    override fun run() {
        when (caseIndex) {
            0 -> {
                // Release job: flush discards any queued audio before release frees the track, and
                // the surrounding try keeps the follow-up steps running even if either call
                // throws.
                val audioTrack = first as AudioTrack
                val voteCallback = second as AudioCallback?
                val mainHandler = third as Handler
                val vote = fourth as AudioTrackInfo
                val countDownLatch = fifth as ReleaseSignal
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The callback is posted only when one was given and the handler's looper
                    // thread is still alive, so no report is queued to a thread that has already
                    // ended.
                    if (voteCallback != null && mainHandler.looper.thread.isAlive) {
                        mainHandler.post(TaskRunner(6, voteCallback, vote))
                    }
                    // The release signal fires before the counter block, so a thread waiting on it
                    // can resume without depending on releaseLock being free.
                    countDownLatch.notifyReleased()
                    // The shared release executor is shut down once no release is pending.
                    synchronized(AudioOutput.releaseLock) {
                        // Example: with two releases pending the count drops to 1 and the pool
                        // stays; the next release drops it to 0, shuts the pool down and clears
                        // the shared reference.
                        AudioOutput.pendingReleaseCount--
                        if (AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.threadPool.shutdown()
                            AudioOutput.threadPool = null
                        }
                    }
                }
            }
            1 -> {
                // Ad reveal: the outer container is optional, and when it is given its height
                // switches to wrap_content so that it sizes to the ad instead of the placeholder.
                val outerContainer = first as View?
                if (outerContainer != null) {
                    val params = outerContainer.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // The params are assigned back rather than only mutated, because setting
                    // layout params is what asks the view to lay itself out again.
                    outerContainer.layoutParams = params
                }
                val shimmer = second as ShimmerFrameLayout
                // The shimmer is hidden and its animation stopped, so the placeholder neither
                // shows nor keeps animating behind the ad.
                shimmer.setVisibility(View.GONE)
                shimmer.stopShimmer()
                val loadedAd = third as LoadedAd
                val placementType = fourth as String
                val hostActivity = fifth as Activity
                // A new AnimationDecoder carrying the placement string and the host activity
                // becomes the ad's event callback.
                val brief = AnimationDecoder().apply {
                    this.placement = placementType
                    this.target = hostActivity
                }
                loadedAd.setAdEventCallback(brief)
            }
            2 -> {
                val adsUtil = first as NativeAdsUtil
                val nativeAdView = third as NativeAdView
                // Native ad binding: the icon, headline, body and call-to-action views are
                // registered by id before any asset is read, since the getters below return these
                // registered views.
                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon))
                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline))
                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body))
                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action))
                val nativeAd = second as NativeAd2
                // A missing asset makes its view INVISIBLE rather than GONE, which keeps the
                // slot's space so the layout does not shift between ads.
                if (nativeAd.getIcon() == null) {
                    val iconView = nativeAdView.getIconView()
                    if (iconView != null) iconView.setVisibility(View.INVISIBLE)
                } else {
                    val iconView = nativeAdView.getIconView() as ImageView?
                    if (iconView != null) iconView.setImageDrawable(nativeAd.getIcon()?.drawable)
                    val iconView1 = nativeAdView.getIconView()
                    if (iconView1 != null) iconView1.setVisibility(View.VISIBLE)
                }
                val headlineView = nativeAdView.getHeadlineView() as TextView?
                if (headlineView != null) headlineView.setText(nativeAd.getHeadline())
                if (nativeAd.getBody() == null) {
                    val bodyView = nativeAdView.getBodyView()
                    if (bodyView != null) bodyView.setVisibility(View.INVISIBLE)
                } else {
                    val bodyView = nativeAdView.getBodyView()
                    if (bodyView != null) bodyView.setVisibility(View.VISIBLE)
                    val bodyTextView = nativeAdView.getBodyView() as TextView?
                    if (bodyTextView != null) bodyTextView.setText(nativeAd.getBody())
                }
                if (nativeAd.getCallToAction() == null) {
                    val ctaView = nativeAdView.getCallToActionView()
                    if (ctaView != null) ctaView.setVisibility(View.INVISIBLE)
                } else {
                    val ctaView = nativeAdView.getCallToActionView()
                    if (ctaView != null) ctaView.setVisibility(View.VISIBLE)
                    val ctaTextView = nativeAdView.getCallToActionView() as TextView?
                    if (ctaTextView != null) ctaTextView.setText(nativeAd.getCallToAction())
                }
                // Price, store, rating and advertiser views are not registered in this case, so
                // each getter result is null-checked and simply skipped when absent.
                if (nativeAd.getPrice() == null) {
                    val priceView = nativeAdView.getPriceView()
                    if (priceView != null) priceView.setVisibility(View.INVISIBLE)
                } else {
                    val priceView = nativeAdView.getPriceView()
                    if (priceView != null) priceView.setVisibility(View.VISIBLE)
                    val priceTextView = nativeAdView.getPriceView() as TextView?
                    if (priceTextView != null) priceTextView.setText(nativeAd.getPrice())
                }
                if (nativeAd.getStore() == null) {
                    val storeView = nativeAdView.getStoreView()
                    if (storeView != null) storeView.setVisibility(View.INVISIBLE)
                } else {
                    val storeView = nativeAdView.getStoreView()
                    if (storeView != null) storeView.setVisibility(View.VISIBLE)
                    val storeTextView = nativeAdView.getStoreView() as TextView?
                    if (storeTextView != null) storeTextView.setText(nativeAd.getStore())
                }
                if (nativeAd.getStarRating() == null) {
                    val ratingView = nativeAdView.getStarRatingView()
                    if (ratingView != null) ratingView.setVisibility(View.INVISIBLE)
                } else {
                    val starRating = nativeAd.getStarRating()
                    if (starRating != null) {
                        val rating = starRating.toDouble()
                        val ratingBar = nativeAdView.getStarRatingView() as RatingBar?
                        if (ratingBar != null) ratingBar.setRating(rating.toFloat())
                    }
                    val ratingView = nativeAdView.getStarRatingView()
                    if (ratingView != null) ratingView.setVisibility(View.VISIBLE)
                }
                if (nativeAd.getAdvertiser() == null) {
                    val advertiserView = nativeAdView.getAdvertiserView()
                    if (advertiserView != null) advertiserView.setVisibility(View.INVISIBLE)
                } else {
                    val advertiserTextView = nativeAdView.getAdvertiserView() as TextView?
                    if (advertiserTextView != null) advertiserTextView.setText(nativeAd.getAdvertiser())
                    val advertiserView = nativeAdView.getAdvertiserView()
                    if (advertiserView != null) advertiserView.setVisibility(View.VISIBLE)
                }
                // The media view is looked up by id and handed over together with the ad only
                // after every text asset has been filled.
                val mediaView = nativeAdView.findViewById<MediaView>(R.id.ad_media_view)
                nativeAdView.a(nativeAd, mediaView)
                val drawerLayout = fourth as AdViewBinding
                // The container is shown and the shimmer held as the decoder's target is hidden;
                // target must be a ShimmerFrameLayout here, or the cast throws.
                drawerLayout.container.setVisibility(View.VISIBLE)
                val animationDecoder = fifth as AnimationDecoder
                (animationDecoder.target as ShimmerFrameLayout).setVisibility(View.GONE)
                (animationDecoder.target as ShimmerFrameLayout).stopShimmer()
                Log.e("ItemNativeAdsUtil", "native load success $nativeAd")
            }
            3 -> {
                val wrapper = first as BillingClientWrapper
                val productType = second as ProductType
                val productIds = third as List<*>
                val completionHandler = fourth as CompletionHandler
                val sRegistry = fifth as Map<*, *>
                // When isTracked returns true for the wrapper class, nothing in this branch runs
                // and the completion handler is never called.
                if (!CrashShieldTracker.isTracked(BillingClientWrapper::class.java)) {
                    val clazz = wrapper.listenerClass
                    try {
                        // Product query: the parameters are built first, and if that yields null
                        // the handler completes with false and the branch returns before any proxy
                        // is made.
                        val sRegistry2 = wrapper.buildQueryProductDetailsParams(productType, productIds)
                        if (sRegistry2 == null) {
                            Log.w("X4.x", "Failed to build GPBL 8 query product details parameters")
                            completionHandler.onComplete(false)
                            return
                        }
                        // The listener interface is implemented by a proxy that forwards the response.
                        val classLoader = clazz.classLoader
                        val interfaceClass = arrayOf(clazz)
                        // The invocation handler receives the product ids, the registry map and
                        // the completion handler as one array, together with the number 3; the
                        // array order must match what BillingInvocationHandler reads.
                        val handler = BillingInvocationHandler(wrapper, arrayOf(productIds, sRegistry, completionHandler), 3)
                        val proxyIface = Proxy.newProxyInstance(classLoader, interfaceClass, handler)
                        val methodName = wrapper.billingClientClass
                        val methodSignature = wrapper.queryProductDetailsMethod
                        // billingClient stays null if the wrapper is tracked or reading the client
                        // throws; that throw is reported, and the query is still invoked with the
                        // null target.
                        var billingClient: Any? = null
                        if (!CrashShieldTracker.isTracked(wrapper)) {
                            try {
                                billingClient = wrapper.billingClient
                            } catch (t: Throwable) {
                                CrashShieldTracker.report(wrapper, t)
                            }
                        }
                        // The method is resolved by the names held on the wrapper and called with
                        // the built parameters and the proxy as its listener argument.
                        ViewFinder.invokeMethod(methodName, methodSignature, billingClient, sRegistry2, proxyIface)
                    } catch (t: Throwable) {
                        // Any failure while building, proxying or invoking is reported against the
                        // wrapper class instead of escaping run().
                        CrashShieldTracker.report(BillingClientWrapper::class.java, t)
                    }
                }
            }
            4 -> {
                val adsAdapter = first as e1_2
                val v = second as View
                val lParams = third as FrameLayout
                val viewTreeObserver = fourth as ViewTreeObserver
                val listener = fifth as J_2
                // The five slots are cast in order and passed unchanged to the static helper; the
                // helper receives them in the same order as the constructor slots.
                e1_2.i(adsAdapter, v, lParams, viewTreeObserver, listener)
            }
            5 -> {
                val mediationService = first as MediationServiceImpl
                val maxInterstitialAd = second as c3_2
                val runnable = third as h_2
                val context = fourth as Activity
                val adCallback = fifth as a_2.a_3
                // Same pattern: the slots are cast in order and forwarded unchanged, with the
                // fourth slot required to be an Activity.
                MediationServiceImpl.e(mediationService, maxInterstitialAd, runnable, context, adCallback)
            }
            6 -> {
                val adsAdapter = first as n2_2
                val lifecycle = second as p_2
                val ad = third as AppLovinAd
                val group = fourth as ViewGroup
                val activity = fifth as Activity
                // Same pattern: the slots are forwarded unchanged; the second and fourth slots
                // must be the lifecycle object and the parent ViewGroup.
                n2_2.a(adsAdapter, lifecycle, ad, group, activity)
            }
            7 -> {
                val initRequest = first as LevelPlayInitRequest
                val pluginAdapterInfo = second as qe
                val appContext = third as Context
                val listener = fourth as l5_2
                val initListener = fifth as LevelPlayInitListener
                // Same pattern: the init request, plugin info, context and both listeners are
                // forwarded unchanged in slot order.
                wb_2.a.c(initRequest, pluginAdapterInfo, appContext, listener, initListener)
            }
            8 -> {
                // Key fetch: the JSON body at url is read, the value stored under key goes into
                // publicKeyResult, and a thread blocked on condition is then woken to read it.
                val url = first as URL
                val publicKeyResult = second as Ref.ObjectRef<String>
                val key = third as String
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                val connection = url.openConnection() as HttpURLConnection
                // The waiting thread is signalled whether or not the key could be read.
                try {
                    val keyResponse = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    val jo = JSONObject(keyResponse)
                    // A key missing from the JSON still replaces element with optString's default,
                    // while any exception leaves element at whatever value it held before.
                    publicKeyResult.element = jo.optString(key)
                } catch (e: Exception) {
                    // The exception message is logged at debug level under the AdSizeFactory class
                    // name, with a fixed text when the message is null.
                    Log.d(AdSizeFactory::class.java.name, if (e.message == null) "Error getting public key" else e.message!!)
                } finally {
                    connection.disconnect()
                    // Condition.signal may only be called while the owning lock is held, so the
                    // lock is taken just for the signal; signal wakes a single waiting thread.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            else -> {
                // Every caseIndex outside 0 to 8 lands here, so a wrong index casts these slots to
                // types the caller never meant and fails with ClassCastException.
                val viewHandler = first as n_2
                val startTime = second as String
                val uiHandler = third as x_2
                val webView = fourth as WebView
                val url = fifth as Uri
                // The slots are forwarded unchanged in order, with the fifth slot required to be a
                // Uri.
                x_2.a(viewHandler, startTime, uiHandler, webView, url)
            }
        }
    }
}
