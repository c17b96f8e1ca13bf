/*
 * Receives the Billing Library's results for the premium screen shown before home and hands each
 * one to that activity. Product details go straight to its view model. New purchases and the
 * purchases returned by a query are passed to the activity's acknowledgePurchase. The query path
 * first hides the loading overlay on the UI thread.
 */
package app.premium.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity

class PremiumBillingCallbacks(private val activity: PremiumFirstBeforeHomeActivity) :
    PurchasesUpdatedListener, ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        result: QueryProductDetailsResult
    ) {
        activity.viewModel.setProducts(result.productDetailsList)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null list or any code other than OK, such as a cancelled purchase, leaves everything
        // unchanged.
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
            activity.runOnUiThread(PremiumFirstPurchaseRunnable(activity, 0))
            for (purchase in purchaseList) {
                // Pending purchases and ones already acknowledged are skipped, so acknowledged
                // purchases are not sent again.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    activity.acknowledgePurchase(purchase)
                }
            }
        }
    }

}
