/*
 * Lazily supplies one of two objects for the premium screen shown before home: index 0 inflates
 * its view binding from the activity's layout inflater, and any other index builds a billing
 * client that reports to PremiumBillingCallbacks.
 */
package app.premium.billing

import app.billing.StoreBilling
import com.valledex.gymworkout.databinding.ActivityPremiumFirstBeforeHomeBinding
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import kotlin.jvm.functions.Function0

class PremiumBillingClientFactory(
    private val activity: PremiumFirstBeforeHomeActivity,
    private val index: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (index) {
            0 -> ActivityPremiumFirstBeforeHomeBinding.inflate(activity.layoutInflater)
            else -> StoreBilling.newClient(activity, PremiumBillingCallbacks(activity))
        }
    }
}
