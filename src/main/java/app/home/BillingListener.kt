/*
 * Routes billing callbacks for the premium fragment. Product details go to the view model for
 * pricing, and successful purchase results are handed to the fragment for acknowledgement.
 */
package app.home

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult

internal class BillingListener(
    private val fragment: PremiumFragment
) : ProductDetailsResponseListener, PurchasesResponseListener, PurchasesUpdatedListener {
    override fun onProductDetailsResponse(
        result: BillingResult,
        prodDetailsList: QueryProductDetailsResult
    ) {
        fragment.viewModel.handleProductDetails(prodDetailsList.productDetailsList)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Every purchase in a successful update is passed on without checking its state or
        // acknowledgement; a non-OK result or a null list is ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) fragment.acknowledgePurchase2(purchase)
        }
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchaseList: MutableList<Purchase>) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            // The view change goes through runOnUiThread so it runs on the main thread, whatever
            // thread delivers this callback.
            fragment.requireActivity().runOnUiThread(HideViewRunnable(fragment, 0))
            for (purchase in purchaseList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    fragment.acknowledgePurchase2(purchase)
                }
            }
        }
    }
}
