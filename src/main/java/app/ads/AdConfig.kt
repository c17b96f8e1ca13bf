package app.ads

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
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

    /** Loads the app-open ad; with no ad to load, marks the load complete and calls back. */
    fun loadOpenAd(activity: Activity, application: Application, onAdLoaded: () -> Unit) {
        isLoadCompleted.set(true)
        Handler(Looper.getMainLooper()).post { onAdLoaded() }
    }
}
