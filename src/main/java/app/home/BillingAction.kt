/*
 * Packs two billing actions for the premium fragment into a no-argument function chosen by action.
 * Action 0 builds a BillingClient wired to BillingListener, and any other value refreshes the
 * selected plan's product.
 */
package app.home

import android.view.View
import app.billing.StoreBilling

internal class BillingAction(
    private val fragment: PremiumFragment,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            // The result is typed Any, so callers cast it to BillingClient; pending purchases are
            // enabled for one-time products.
            0 -> StoreBilling.newClient(fragment.requireContext(), BillingListener(fragment))
            else -> {
                // Only refresh the selected plan while the loading view is hidden
                if (fragment.binding!!.loadingView.visibility != View.VISIBLE) {
                    fragment.viewModel.updateProductForPlan(fragment.requireContext(), fragment.tagPlanId)
                }
                Unit
            }
        }
    }
}
