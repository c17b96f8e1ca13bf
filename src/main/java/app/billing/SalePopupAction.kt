package app.billing

import android.view.View

/**
 * The sale popup's subscribe action (run after the press animation). While no request is under
 * way (progress hidden), it arms the one-shot purchase launch and asks the view model for the
 * product of the sale plan; the product's arrival starts the purchase flow.
 */
class SalePopupAction(private val fragment: SalePopupFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding ?: return
        if (binding.progressBar.visibility != View.VISIBLE) {
            fragment.restored = true
            fragment.saleViewModel.updateProductForPlan(fragment.requireContext(), fragment.subscriptionSku)
        }
    }
}
