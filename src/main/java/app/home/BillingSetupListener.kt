/*
 * Sets up billing for one subscription product. When the billing service connects with response
 * code 0 (OK), it queries that product's details, and a TaskDispatcher built with the activity and
 * source receives the result. A failed setup or a later disconnect shows the activity's fallback
 * state instead.
 */
package app.home

import app.dispatch.TaskDispatcher
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.valledex.gymworkout.ui.component.home.HomeActivity

class BillingSetupListener(val activity: HomeActivity, val productId: String, val billingClient: BillingClient, val source: String) :
        BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            activity.showFallbackState(true)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Only code 0 goes on to the query; every other code ends in the fallback state, the
            // same as a disconnect.
            if (billingResult.getResponseCode() == 0) {
                val joinProduct: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType("subs").build()
                billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(joinProduct)).build(),
                    TaskDispatcher(16, activity, source))
            } else {
                activity.showFallbackState(true)
            }
        }
}
