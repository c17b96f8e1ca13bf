/*
 * Wraps one untyped target in b and one boolean in a, and each method casts b to the type its role
 * needs, so an instance must only get calls that match the target its constructor stored, or a
 * ClassCastException follows. The roles are menu presenter callbacks, window-inset padding for a
 * bottom sheet, a comma-separated index writer, a SparseBooleanArray builder, a text-direction
 * check, a quoted-string writer over a character buffer, main-thread dispatch, rewarded ad display
 * and billing event logging. The flag means something different in each role: a reentrancy guard,
 * a first-item marker, a built marker, a default answer or a skip marker.
 */
package B0

import S.B0_2
import ads.RewardedAdEventCallback
import app.ads.AdClosedTask
import app.ads.AdClosedListener
import ads_mobile_sdk.af2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.le1
import ads_mobile_sdk.nd3
import ads_mobile_sdk.ns2
import ads_mobile_sdk.qg2
import adstate.AdLoadState
import android.app.Activity
import app.config.RemoteConfig
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzji

open class w0_2 : m.x_2, r7.l_2, v8.g_2 {
    /**
     * The constructor fixes its type: i.E_2 for the menu callbacks, StringBuilder for b, G0.z_2
     * for the writers, Handler for r, and the listener that showRewardedAd stores.
     */
    @JvmField
    var b: Any? = null

    /**
     * Stays false unless a constructor or method sets it; see each method for what true means
     * there.
     */
    @JvmField
    var a = false

    /**
     * Mode 7 prepares an empty SparseBooleanArray for e and f; every other mode creates a
     * main-looper Handler with an N3.C_2 callback, which r posts to.
     */
    constructor(mode: Int) {
        when (mode) {
            7 -> b = SparseBooleanArray()
            else -> b = Handler(Looper.getMainLooper(), N3.C_2())
        }
    }

    /**
     * Delegates to the single-target constructor, then keeps defaultIsRtl in a as the answer i
     * gives when there is no algorithm or it is undecided.
     */
    constructor(algorithm: Q.f_2?, defaultIsRtl: Boolean) : this(algorithm) {
        this.a = defaultIsRtl
    }

    constructor(target: Any?) {
        b = target
    }

    /**
     * Sets a to true whatever flag holds, which b reads as "no item written yet".
     */
    constructor(target: Any?, flag: Boolean) {
        b = target
        a = true
    }

    constructor()

    /**
     * Flag a guards against reentry: a nested call made while the menu is closing returns at once,
     * and the flag is cleared after the window callback.
     */
    override fun a(menu: m.l_2?, allMenusAreClosing: Boolean) {
        if (this.a) return
        this.a = true
        val actionBar = b as i.E_2
        val menuView: ActionMenuView? = actionBar.f.a.a
        // Hides the overflow menu and any open submenu popup.
        menuView?.dismissPopupMenus()
        val windowCallback = actionBar.g
        windowCallback.onPanelClosed(108, menu)
        this.a = false
    }

    /**
     * Appends index to the StringBuilder in b with ", " before all but the first; e.g. with a
     * true, calls with 2 then 5 give "2, 5". The descriptor is unused.
     */
    override fun b(descriptor: v8.f_2?, index: Int) {
        val first = this.a
        val builder = b as StringBuilder
        if (first) {
            this.a = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    /**
     * Reports the opened menu to the window callback and always returns true.
     */
    override fun c(menu: m.l_2?): Boolean {
        (b as i.E_2).g.onMenuOpened(108, menu)
        return true
    }

    /**
     * The behavior's flags n, o and p select bottom, left and right padding, each being an initial
     * padding plus the inset. Example: left-to-right, initial left 16 and left inset 24 give left
     * padding 40.
     */
    override fun d(view: View, insets: B0_2, initialPadding: Ca.a_2): B0_2 {
        val systemInsets = insets.d()
        val bottomSheetBehavior = b as Ca.c_2
        bottomSheetBehavior.s = systemInsets
        // S.K_2.d returning 1 marks the view right-to-left, which swaps the initial padding's d
        // and b between the left and right sides.
        val isRtl = 1 == S.K_2
            .d(view)
        var bottomPadding = view.paddingBottom
        var leftPadding = view.paddingLeft
        var rightPadding = view.paddingRight
        if (bottomSheetBehavior.n) {
            bottomSheetBehavior.r = insets.a()
            val bottomInset = bottomSheetBehavior.r
            bottomPadding = bottomInset + initialPadding.e
        }
        if (bottomSheetBehavior.o) {
            leftPadding = (if (isRtl) initialPadding.d else initialPadding.b) + insets.b()
        }
        if (bottomSheetBehavior.p) {
            rightPadding = if (isRtl) initialPadding.b else initialPadding.d
            rightPadding = insets.c() + rightPadding
        }
        view.setPadding(leftPadding, view.paddingTop, rightPadding, bottomPadding)
        // When a is set, l is taken from insets.a.g().d; M() is called whenever r (flag n) or l
        // (flag a) was just updated.
        val gestureInsets = this.a
        if (gestureInsets) bottomSheetBehavior.l = insets.a.g().d
        if (bottomSheetBehavior.n || gestureInsets) bottomSheetBehavior.M()
        return insets
    }

    /**
     * Both e and f pass !a to v0.b_2.h before acting, and f sets a, so after f that argument is
     * false.
     */
    fun e(key: Int) {
        v0.b_2.h(!a)
        (b as SparseBooleanArray).append(key, true)
    }

    fun f(): s0.l_2 {
        v0.b_2.h(!a)
        a = true
        return s0.l_2(b as SparseBooleanArray)
    }

    fun g(): Boolean {
        return a
    }

    fun h() {
        a = true
    }

    /**
     * Throws IllegalArgumentException for a null sequence, a negative count or a count past its
     * length. An algorithm result of 0 gives true, 1 gives false, and anything else falls back to
     * a; with no algorithm, a is returned directly.
     */
    fun i(sequence: CharSequence?, count: Int): Boolean {
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        val algorithm = b as Q.f_2?
        if (algorithm == null) {
            return g()
        }
        val result = algorithm.a(sequence, count)
        return if (result != 0) (if (result != 1) g() else false) else true
    }

    fun j() {
        a = false
    }

    /**
     * k, m, n and p write the number as decimal text through composer.l; Byte, Int and Short are
     * widened to Long first, so -5 is written as "-5".
     */
    fun k(value: Byte) {
        val composer = b as G0.z_2
        composer.l(value.toLong().toString())
    }

    /**
     * Asks f for one slot at write position b, stores the char there and advances b by one.
     */
    fun l(value: Char) {
        val composer = b as G0.z_2
        composer.f(composer.b, 1)
        (composer.c as CharArray)[composer.b++] = value
    }

    fun m(value: Int) {
        val composer = b as G0.z_2
        composer.l(value.toLong().toString())
    }

    fun n(value: Long) {
        val composer = b as G0.z_2
        composer.l(value.toString())
    }

    fun o(v: String) {
        (b as G0.z_2).l(v)
    }

    fun p(value: Short) {
        val composer = b as G0.z_2
        composer.l(value.toLong().toString())
    }

    // Writes the value in double quotes; characters marked in the escape table are escaped.
    fun q(value: String) {
        val composer = b as G0.z_2
        // Two extra slots are for the quotes. Example: a 3-char value with b at 10 gets quotes at
        // 10 and 14 and content at 11 to 13, and b ends at 15.
        val required = value.length + 2
        composer.f(composer.b, required)
        val chars = composer.c as CharArray
        val start = composer.b
        val contentStart = start + 1
        chars[start] = '"'
        val length = value.length
        // The whole value is copied first; the loop only scans for the first character that needs
        // an escape.
        value.toCharArray(chars, contentStart, 0, length)
        val contentEnd = length + contentStart
        var position = contentStart
        while (position < contentEnd) {
            val ch = chars[position]
            val escapeTable = ub.A_2.b
            // Characters past the table's end, or with a 0 entry, stay as copied.
            if (ch.code >= escapeTable.size || escapeTable[ch.code].toInt() == 0) {
                position++
                continue
            }
            // An escaped character was found: rewrite the rest of the value with escapes.
            val valueLength = value.length
            // Restarts at the offset of the first marked character, since the earlier ones are
            // already in place. Each later character is written again because escapes make the
            // output longer than the first copy.
            for (index in position - contentStart until valueLength) {
                composer.f(position, 2)
                val charAt = value[index]
                val table = ub.A_2.b
                val next: Int
                if (charAt.code < table.size) {
                    val marker = table[charAt.code]
                    if (marker.toInt() != 0) {
                        // Marker 1 writes the replacement string at the same index of ub.A_2.a;
                        // any other nonzero marker writes a backslash followed by the marker value
                        // as a char.
                        if (marker.toInt() == 1) {
                            val escaped = ub.A_2.a[charAt.code]!!
                            composer.f(position, escaped.length)
                            val buffer = composer.c as CharArray
                            escaped.toCharArray(buffer, position, 0, escaped.length)
                            position = escaped.length + position
                            composer.b = position
                            continue
                        }
                        val buffer = composer.c as CharArray
                        buffer[position] = '\\'
                        buffer[position + 1] = marker.toInt().toChar()
                        position += 2
                        composer.b = position
                        continue
                    }
                    val buffer = composer.c as CharArray
                    next = position + 1
                    buffer[position] = charAt
                } else {
                    val buffer = composer.c as CharArray
                    next = position + 1
                    buffer[position] = charAt
                }
                position = next
            }
            // The closing quote follows the last written character, and b moves past it.
            composer.f(position, 1)
            (composer.c as CharArray)[position] = '"'
            composer.b = position + 1
            return
        }
        // No character needed escaping, so only the closing quote is added.
        chars[contentEnd] = '"'
        composer.b = contentEnd + 1
    }

    @Synchronized
    fun r(resource: N3.z_2, isChild: Boolean) {
        // While a runs resource.a() inline, a is true. A nested call, or any call with isChild
        // set, is therefore posted as message 1 to the main-looper Handler. Synchronization keeps
        // reads and writes of a under the instance lock.
        if (!a && !isChild) {
            a = true
            resource.a()
            a = false
        } else {
            (b as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

    fun s() {
        a = false
    }

    // Shows a rewarded ad while the click limit is not reached; otherwise the fallback runs on the UI thread.
    fun showRewardedAd(activity: Activity, listener: AdClosedListener?) {
        // The no-ad branch below reads the listener back from b.
        b = listener
        // Ads are tried only while the stored click count is below the remote limit: 3 stored with
        // a limit of 5 proceeds, but 5 with 5 falls to the end. A missing preference counts as 0.
        if (activity.getSharedPreferences("Ads_Open", 0).getInt("number_click_ads_to_limit", 0)
            < RemoteConfig.getInstance().getInt("number_click_ads_to_limit")
        ) {
            val initialized = synchronized(AdLoadState.lock) {
                AdLoadState.isSdkReady
            }
            if (initialized) {
                val preloader = X6.g_2.a
                val adUnitId = activity.getString(2131821118)
                // If nothing is preloaded for this unit, AdClosedTask with code 1 runs on the UI
                // thread, but only while the activity is alive.
                if (!preloader.r(adUnitId)) {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.runOnUiThread(AdClosedTask(this, 1))
                    }
                    return
                }
                val unitId = activity.getString(2131821118)
                if (gt0.b) {
                    throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
                }
                val adLoader = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).P0
                    .get() as qg2
                val context = nd3()
                var rewardedAd: ns2? = null
                // A null result from db.E_2.F means no ad. Otherwise it is wrapped in ns2, given
                // an event callback, set immersive and shown.
                val loaded = db.E_2.F(context, af2(adLoader, unitId, null)) as le1?
                if (loaded != null) {
                    rewardedAd = ns2(loaded)
                }
                if (rewardedAd != null) {
                    rewardedAd.setAdEventCallback(RewardedAdEventCallback(activity, this, rewardedAd, unitId))
                    rewardedAd.setImmersiveMode(true)
                    rewardedAd.show(activity, q8.d_2(6))
                } else {
                    Log.d("RewardedVideoAds", "The rewarded ad wasn't ready yet.")
                    // Unlike the other fallbacks, the listener is called directly on the current
                    // thread here.
                    val callback = b as AdClosedListener?
                    callback?.onAdClosed()
                }
                return
            }
        }
        // Reached when the limit is hit or the SDK is not ready: AdClosedTask with code 0 runs on
        // the UI thread, skipped for a destroyed or finishing activity.
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.runOnUiThread(AdClosedTask(this, 0))
        }
    }

    fun u() {}

    fun v() {}

    /**
     * When a is set, logging is skipped. Otherwise the event is wrapped with a6.c_2.DEFAULT and
     * sent through b, and any Throwable is caught and logged, so callers never see a failure.
     */
    fun w(event: zzji?) {
        if (a) {
            zzc.zzn(
                "BillingLogger",
                "Skipping logging since initialization failed."
            )
            return
        }
        try {
            (b as d6.p_2).a(
                a6.a_2(
                    event,
                    a6.c_2.DEFAULT
                ), com.tradplus.ads.base.network.util.a_2(4)
            )
        } catch (t: Throwable) {
            zzc.zzn(
                "BillingLogger",
                "logging failed."
            )
        }
    }
}
