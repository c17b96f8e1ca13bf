package app.ads

import android.app.Activity

/**
 * UI step around an interstitial shown by AdConfig.show. Every kind takes the loading dialog down
 * (0 = dismissed, 1 = failed to show, 2 = shown). A failed show also hands control back to the
 * stored closedCallback; after a dismissal AdStateUpdateTask does that.
 */
class InterstitialStateTask(val state: AdConfig, val activity: Activity, val kind: Int) : Runnable {
    override fun run() {
        InterstitialHolder.state.dismissDialogSafely(activity)
        if (kind == 1) {
            val callback = state.closedCallback
            state.closedCallback = null
            callback?.onAdClosed()
        }
    }
}
