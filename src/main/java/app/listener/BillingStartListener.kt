package app.listener

import app.billing.BillingListener
import app.billing.SalePopupFragment
import app.home.BillingQueryCallback
import app.home.PremiumFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams

/**
 * Connection listener of the two home sale screens; kind 11 serves PremiumFragment and any other
 * kind SalePopupFragment. Once connected, owned subscriptions are queried again (the query made in
 * onResume can run before the connection is ready) and the sale plan's product is queried for its
 * prices. A disconnect clears the screen's connecting flag so its next startBillingConnection can
 * connect again.
 */
class BillingStartListener(private val fragment: Any, private val kind: Int) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        when (kind) {
            11 -> {
                val premiumFragment = fragment as PremiumFragment
                premiumFragment.billingClient.queryPurchasesAsync(params, BillingQueryCallback(premiumFragment))
                premiumFragment.queryProductDetails(premiumFragment.tagPlanId)
            }
            else -> {
                val salePopup = fragment as SalePopupFragment
                salePopup.billingClient.queryPurchasesAsync(params, BillingListener(salePopup))
                salePopup.queryProductDetails(salePopup.subscriptionSku)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        when (kind) {
            11 -> (fragment as PremiumFragment).endCallBack = false
            else -> (fragment as SalePopupFragment).connecting = false
        }
    }
}
