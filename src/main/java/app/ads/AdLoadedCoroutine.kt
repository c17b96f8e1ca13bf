package app.ads

import android.app.Activity
import android.app.Application
import app.list.ActionHandler
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope

/**
 * On the main thread: asks the consent service for an update. Success goes on to the consent form
 * (ConsentFetchTask); a failed update starts the ads SDK without a form.
 */
class AdLoadedCoroutine(
    private val callback: ActionHandler,
    private val consent: AdConfig,
    private val activity: Activity,
    private val application: Application
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters(),
            ConsentFetchTask(activity, consentInformation, consent, application, callback)
        ) {
            AdConfig.initializeAds(consent, application, false, false, callback as (Boolean) -> Unit, activity)
        }
    }
}
