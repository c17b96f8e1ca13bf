/*
 * Runs one deferred step whose meaning depends on the mode passed in, reading seven untyped slots
 * under different casts in each branch. Mode 0 fills a native ad view, mounts its card and reports
 * success through the callback. Modes 1 and 2 forward the slots to MediationServiceImpl. Any other
 * mode builds a refreshed AccessToken from a refresh result and stores it. Callers must fill each
 * slot with the type its mode casts to, or run throws ClassCastException.
 */
package app.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.applovin.impl.c3_2
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.y2
import com.facebook.AccessToken
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import app.intro.CallbackTask
import app.nativead.NativeAd2

/**
 * Work chosen by [mode]: 0 shows a loaded native ad, 1 and 2 run mediation service steps,
 * any other value applies a refreshed access token.
 */
internal class NativeAdTask : Runnable {

    /**
     * Fixed per instance; chooses which branch of run reads the slots below.
     */
    private val mode: Int
    /**
     * Each slot is Any? because the branches cast it differently; for example, adView is a
     * NativeAdView in mode 0, a String in mode 1 and an AtomicBoolean in the token branch.
     */
    private val callback: Any?
    private val container: Any?
    private val adView: Any?
    private val shimmerLayout: Any?
    private val data: Any?
    private val owner: Any?
    private val cardView: Any?

    constructor(
        owner: Any?,
        data: Any?,
        adView: Any?,
        container: Any?,
        cardView: Any?,
        shimmerLayout: Any?,
        callback: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.owner = owner
        this.data = data
        this.adView = adView
        this.container = container
        this.cardView = cardView
        this.shimmerLayout = shimmerLayout
        this.callback = callback
    }

    override fun run() {
        when (mode) {
            0 -> {
                val callbackTask = CallbackTask(4)
                val manager = owner as NativeAdsUtil2
                val nativeAd = data as NativeAd2
                NativeAdsUtil2.populateNativeAdView(
                    manager,
                    nativeAd as hr1,
                    adView as NativeAdView,
                    callbackTask
                )
                // Mounting happens only after populateNativeAdView returns, and the callback then
                // receives true, its only call in this branch.
                val mountedAd = container as FrameLayout
                val adCard = cardView as CardView
                mountedAd.addView(adCard)
                val shimmer = shimmerLayout as ShimmerFrameLayout
                shimmer.visibility = View.GONE
                shimmer.stopShimmer()
                Log.e("NativeAdsUtil", "native load success $nativeAd")
                (callback as Function1<Boolean, *>).invoke(true)
            }
            1 -> {
                // The slots are passed in the order owner, data, adView, container, cardView,
                // shimmerLayout, callback, each cast to the parameter type at its position.
                MediationServiceImpl.d(
                    owner as MediationServiceImpl,
                    data as com.applovin.impl.mediation.h_2?,
                    adView as String?,
                    container as MaxAdapterParametersImpl?,
                    cardView as y2?,
                    shimmerLayout as Activity?,
                    callback as com.applovin.impl.mediation.ads.a_2.a_3?
                )
            }
            2 -> {
                MediationServiceImpl.c(
                    owner as MediationServiceImpl,
                    data as c3_2?,
                    adView as com.applovin.impl.mediation.h_2?,
                    container as ViewGroup?,
                    cardView as androidx.lifecycle.p_2?,
                    shimmerLayout as Activity?,
                    callback as com.applovin.impl.mediation.ads.a_2.a_3?
                )
            }
            else -> {
                val accessToken = data as AccessToken
                val refreshResult = owner as com.facebook.f_2
                val permissionsCallSucceeded = adView as AtomicBoolean
                val permissions = container as Set<String>
                val declinedPermissions = cardView as Set<String>
                val expiredPermissions = shimmerLayout as Set<String>
                val refresher = callback as com.facebook.h_2
                val refreshInProgress = refresher.d
                val token = refreshResult.a
                val expiresAt = refreshResult.c
                val dataAccessExpiration = refreshResult.e as Long?
                val graphDomain = refreshResult.b

                // The finally block resets refreshInProgress to false on every exit, including the
                // early returns below and any thrown exception.
                try {
                    val tokenManager = com.facebook.h_2.f
                    if (tokenManager.s().c == null) {
                        return
                    }

                    // Reference comparison of the current and the refreshed user id
                    val currentUserId = tokenManager.s().c?.i
                    if (currentUserId !== accessToken.i) {
                        return
                    }

                    // Nothing changes unless the permissions call succeeded, a new token string
                    // came back or expiresAt is non-zero.
                    if (!(permissionsCallSucceeded.get() || token != null || expiresAt != 0)) {
                        return
                    }

                    var newDate = accessToken.a
                    // Seconds are converted to Long before being multiplied by 1000, since
                    // 3,000,000 seconds times 1000 exceeds Int's 2,147,483,647; for example, 3600
                    // gives Date(3,600,000). If refreshResult.c is zero, the date is now plus
                    // refreshResult.d seconds, and if both are zero, accessToken.a is kept.
                    if (refreshResult.c != 0) {
                        newDate = Date(refreshResult.c.toLong() * 1000L)
                    } else if (refreshResult.d != 0) {
                        newDate = Date()
                        newDate = Date(newDate.time + refreshResult.d.toLong() * 1000L)
                    }

                    // The three permission sets come from this task's slots only when the
                    // permissions call succeeded; otherwise the existing token's collections are
                    // kept.
                    val perms = (if (permissionsCallSucceeded.get()) permissions else accessToken.b) as Collection<String>
                    val declined = (if (permissionsCallSucceeded.get()) declinedPermissions else accessToken.c) as Collection<String>
                    val expired = (if (permissionsCallSucceeded.get()) expiredPermissions else accessToken.d) as Collection<String>
                    val source = accessToken.f
                    // Fields without a refreshed value are copied from the existing token. A null
                    // token string or graphDomain falls back to the existing value, and
                    // dataAccessExpiration, when present, is converted from seconds to
                    // milliseconds.
                    val result = AccessToken(
                        token ?: accessToken.e,
                        accessToken.h, accessToken.i,
                        perms, declined, expired,
                        source, newDate,
                        Date(), if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else accessToken.j,
                        graphDomain ?: accessToken.k
                    )
                    // The new token is stored only after every early-return check above has
                    // passed.
                    tokenManager.s().c(result, true)
                } finally {
                    refreshInProgress.set(false)
                }
            }
        }
    }
}
