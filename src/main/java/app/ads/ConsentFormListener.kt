package app.ads

import android.app.Activity
import android.app.Application
import app.list.ActionHandler
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Runs once the consent form is closed (or was not needed): with consent to request ads the ads SDK
 * starts; without it the flow goes on at once with no ads.
 */
class ConsentFormListener(
    private val consentInformation: ConsentInformation,
    private val consent: AdConfig,
    private val application: Application,
    private val callback: ActionHandler,
    private val activity: Activity
) : ConsentForm.OnConsentFormDismissedListener {

    @Suppress("UNCHECKED_CAST")
    override fun onConsentFormDismissed(formError: FormError?) {
        if (consentInformation.canRequestAds()) {
            AdConfig.initializeAds(consent, application, false, false, callback as (Boolean) -> Unit, activity)
        } else {
            callback.invoke(false)
        }
    }
}
