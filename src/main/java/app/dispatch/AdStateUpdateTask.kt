package app.dispatch

import android.widget.TextView
import androidx.webkit.StartUpLocation
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import app.ads.AdConfig
import app.ads.MultiHolder

/**
 * Deferred UI steps, picked by [kind]:
 * - 9: the rate dialog's "later" button (the holder's last view) becomes usable;
 * - 10: after an interstitial is dismissed, control goes back to the stored closedCallback;
 * - 12: WebView start-up without the start-up feature reports success with no result data.
 */
class AdStateUpdateTask(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val tvLater = (target as MultiHolder).holder as TextView
                tvLater.alpha = 1.0f
                tvLater.isEnabled = true
            }
            10 -> {
                val config = target as AdConfig
                val callback = config.closedCallback
                config.closedCallback = null
                callback?.onAdClosed()
            }
            else -> (target as WebViewCompat.WebViewStartUpCallback?)?.onSuccess(EmptyStartUpResult)
        }
    }
}

/** A start-up result with no timing data, as WebView reports when it cannot measure start-up. */
private object EmptyStartUpResult : WebViewStartUpResult {
    override fun getTotalTimeInUiThreadMillis(): Long? = null

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? = null

    override fun getUiThreadBlockingStartUpLocations(): List<StartUpLocation>? = null

    override fun getNonUiThreadBlockingStartUpLocations(): List<StartUpLocation>? = null
}
