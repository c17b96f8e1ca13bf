/*
 * Sends named events to Firebase Analytics; a screen view is sent by the same call, as an ordinary
 * event under the given name.
 */
package tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs analytics events (screen views included) by name. */
object EventTracker {
    @JvmStatic
    fun logEvent(context: Context, params: Bundle?, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }

    @JvmStatic
    fun logScreen(context: Context, params: Bundle?, name: String) = logEvent(context, params, name)
}
