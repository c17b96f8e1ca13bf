package paywall

import app.billing.StoreBilling
import app.premium.billing.ProductDetailsListener
import com.valledex.gymworkout.databinding.ActivityPremiumBinding
import com.valledex.gymworkout.ui.component.premium.PremiumActivity

/**
 * Lazy initializer for the in-app paywall (twin of PremiumBillingClientFactory). Index 0 inflates
 * the view binding, and any other index builds a billing client that accepts pending one-time
 * purchases and reports to ProductDetailsListener. It connects only on startConnection.
 */
class HandlerFactory(
    private val activity: PremiumActivity,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> ActivityPremiumBinding.inflate(activity.layoutInflater)
            else -> StoreBilling.newClient(activity, ProductDetailsListener(activity))
        }
    }
}
