/*
 * Receives Play Billing callbacks for the sale popup and hands them to its fragment. Purchase
 * query results and purchase updates lead to acknowledgePurchase5 calls for purchases in state 1,
 * while product details go to the fragment's view model.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult

class BillingListener(val fragment: SalePopupFragment) :
    PurchasesResponseListener, ProductDetailsResponseListener, PurchasesUpdatedListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
        val activity = fragment.activity
        // This runnable is posted before the response code is checked, so it runs on the UI thread
        // even when the query failed. A null activity skips it.
        activity?.runOnUiThread(BillingRunnable(fragment, 0))
        if (billingResult.responseCode != 0) {
            return
        }
        for (purchase in purchaseList) {
            // Only unacknowledged purchases in state 1 are passed on, so purchases that are
            // already acknowledged are not sent again.
            if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                fragment.acknowledgePurchase5(purchase)
            }
        }
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, queryProductDetailsResult: QueryProductDetailsResult) {
        val viewModel = fragment.saleViewModel
        val productDetailsList = queryProductDetailsResult.productDetailsList
        // The list is forwarded whatever the response code is, so handleProductDetails also
        // receives the results of failed queries.
        viewModel.handleProductDetails(productDetailsList)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // purchases may be null here, so both conditions must hold before iterating. Unlike the
        // query path, isAcknowledged is not checked.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                if (purchase.purchaseState == 1) {
                    fragment.acknowledgePurchase5(purchase)
                }
            }
        }
    }
}
