/*
 * Receives the paywall's billing answers and passes them to PremiumActivity. Product details go to
 * the view model, and new purchases and owned but unacknowledged ones go to acknowledgePurchase. A
 * successful owned-purchases query also posts PremiumPurchaseRunnable kind 0 to the UI thread
 * before it acknowledges anything.
 */
package app.premium.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.valledex.gymworkout.ui.component.premium.PremiumActivity

/**
 * Billing listener of the in-app paywall (twin of PremiumBillingCallbacks): it loads product
 * details, handles new purchases and acknowledges owned ones that are not acknowledged yet.
 */
class ProductDetailsListener(private val activity: PremiumActivity) :
    PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        result: QueryProductDetailsResult
    ) {
        // The response code is not checked, so a failed query still replaces the products with
        // whatever list it carries.
        activity.viewModel.setProducts(result.productDetailsList)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A non-OK code (such as a cancel or failure) or a null list is ignored; every purchase of
        // an OK update is acknowledged, with no state check.
        if (purchases != null && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                activity.acknowledgePurchase(purchase)
            }
        }
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchaseList: MutableList<Purchase>
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.runOnUiThread(PremiumPurchaseRunnable(activity, 0))
            for (purchase in purchaseList) {
                // Pending purchases and ones already acknowledged are skipped.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    activity.acknowledgePurchase(purchase)
                }
            }
        }
    }
}
