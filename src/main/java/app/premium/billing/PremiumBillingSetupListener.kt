/*
 * Carries on the premium activity's billing start-up once the client has connected. On an OK
 * result it queries the user's subscription purchases, with MultiCallback given code 19 to handle
 * them, and then asks the activity for the product details of its selected plan.
 */
package app.premium.billing

import android.content.Context
import app.ui.dialog.MultiCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.gymworkout.ui.component.premium.PremiumActivity

class PremiumBillingSetupListener(
    private val client: BillingClient,
    private val context: Context,
    private val activity: PremiumActivity
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build(),
                MultiCallback(
                    billingResult, context,
                    activity,
                    19
                )
            )
            // The plans' prices come from the product details (ProductDetailsListener).
            activity.queryProductDetails(activity.selectedProductId)
        }
    }

    /**
     * A dropped connection does nothing here, and this listener attempts no reconnect.
     */
    override fun onBillingServiceDisconnected() {

    }
}
