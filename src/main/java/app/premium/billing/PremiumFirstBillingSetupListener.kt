/*
 * Carries on billing start-up for the premium screen shown before home once the client connects.
 * On an OK result it queries subscription purchases, passing MultiCallback the code 20, and then
 * requests product details for the activity's selected plan. Any other result does neither.
 */
package app.premium.billing

import android.content.Context
import app.ui.dialog.MultiCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity

class PremiumFirstBillingSetupListener(
    private val client: BillingClient,  private val context: Context, private val activity: PremiumFirstBeforeHomeActivity)
    : BillingClientStateListener{
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build(),
                MultiCallback(billingResult, context, activity, 20)
            )
            // The plans' prices come from the product details (PremiumBillingCallbacks).
            activity.queryProductDetails(activity.selectedProductId)
        }
    }

    /**
     * Nothing happens on a lost connection, so no retry starts from here.
     */
    override fun onBillingServiceDisconnected() {

    }
}
