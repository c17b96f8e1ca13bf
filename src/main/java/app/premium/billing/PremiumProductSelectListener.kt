/*
 * One callback type serves several events of the premium screen shown before home, and the index
 * fixes what p1 must be. Index 0 takes ProductDetails and launches the billing flow, 1 to 3 take a
 * price string for the yearly or weekly plan, and any other index takes the Boolean outcome of
 * purchase verification. A p1 of another type makes the cast throw ClassCastException.
 */
package app.premium.billing

import android.view.View
import android.widget.Toast
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity
import kotlin.jvm.functions.Function1

class PremiumProductSelectListener(private val activity: PremiumFirstBeforeHomeActivity, private val index: Int) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                val productDetails = p1 as ProductDetails
                val offerDetails = productDetails.subscriptionOfferDetails
                // Products without subscription offers, such as one-time products, launch no flow.
                if (offerDetails != null) {
                    // The last offer whose base plan id equals selectedProductId wins, and with no
                    // match the first offer is used. With offers A, B and C and a match on B only,
                    // check becomes 1.
                    var check = 0
                    for (i in offerDetails.indices) {
                        if (offerDetails[i].basePlanId == activity.selectedProductId) {
                            check = i
                        }
                    }
                    val productDetailsParams = listOf(
                        *arrayOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(offerDetails[check].offerToken).build()
                        )
                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParams)
                        .build()
                    activity.billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
            1 -> {
                activity.viewBinding.tvFooter.text = activity.getString(R.string.iap_details_footer_line_one, activity.getString(R.string.txt_year))
                activity.selectPlan(PremiumPlan.YEARLY, p1 as String)
            }

            2 -> activity.binding.setPricePerWeek(activity, p1 as String)
            3 -> {
                activity.viewBinding.tvFooter.text = activity.getString(R.string.iap_details_footer_line_one, activity.getString(R.string.txt_week))
                activity.binding.setPricePerWeek(activity, p1 as String)
                activity.selectPlan(PremiumPlan.WEEKLY, p1)
            }
            else -> {
                val verifySuccess = p1 as Boolean
                // A successful verification shows the loading overlay, which also blocks the
                // purchase button in PremiumClickListener; a failed one shows a toast.
                if (verifySuccess) {
                    activity.binding.loadingContainer.visibility = View.VISIBLE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.txt_payment_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
