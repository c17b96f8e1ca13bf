/*
 * Serves as a one-argument callback whose behaviour is fixed by kind. Kind 0 launches the billing
 * flow for the product details it receives. Kinds 1 and 2 store and show the product id and type,
 * and any other kind reports whether the launch succeeded. Kinds 1 and 2 share productId and
 * productType on the fragment, and the description is filled in only once both are set. The
 * fragment's restored and launched flags act as one-shot guards.
 */
package app.billing

import android.widget.Toast
import com.valledex.gymworkout.R
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

class PurchaseFlowHandler(val fragment: SalePopupFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Each kind casts value to its own expected type, so an argument of the wrong type
                // throws ClassCastException.
                val details = value as ProductDetails
                if (fragment.restored) {
                    // The flag is cleared before launching, so later details are ignored until
                    // restored is set again. This holds even when no activity is present and
                    // nothing is launched.
                    fragment.restored = false
                    val offerList = details.subscriptionOfferDetails
                    // Products without subscription offers get params that carry no offer token.
                    val productDetailsParamsList = if (!offerList.isNullOrEmpty()) {
                        // Prefer the offer of the configured base plan, else the first one
                        val token = (offerList.firstOrNull { it.basePlanId == fragment.subscriptionSku } ?: offerList[0]).offerToken
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).setOfferToken(token).build())
                    } else {
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                    }
                    val billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build()
                    val activity = fragment.activity
                    if (activity != null) {
                        val result = fragment.billingClient.launchBillingFlow(activity, billingFlowParams)
                        // Only a nonzero response posts the follow-up runnable, and only while the
                        // binding still exists.
                        if (result.responseCode != 0) {
                            val binding = fragment.binding
                            if (binding != null) {
                                binding.root.post(BillingRunnable(fragment, 2))
                            }
                        }
                    }
                }
            }
            1 -> {
                fragment.productId = value as String
                fragment.binding!!.productIdView.text = value
                val prodId = fragment.productId
                // For example, once productId is "x" but productType is still null, the
                // description stays unchanged until kind 2 supplies a type.
                if (prodId != null) {
                    val prodType = fragment.productType
                    if (prodType != null) {
                        fragment.binding!!.descriptionView.text = fragment.getString(R.string.sale_product_details, prodId, prodType)
                    }
                }
            }
            2 -> {
                fragment.productType = value as String
                fragment.binding!!.productTypeView.text = value
                val prodId = fragment.productId
                if (prodId != null) {
                    val prodType = fragment.productType
                    if (prodType != null) {
                        fragment.binding!!.descriptionView.text = fragment.getString(R.string.sale_product_details, prodId, prodType)
                    }
                }
            }
            else -> {
                val success = value as Boolean
                // launched gates this branch, so only the first report after a launch is acted on.
                // The flag is cleared before the outcome is shown.
                if (!fragment.launched) {
                    return
                }
                fragment.launched = false
                if (success) {
                    fragment.binding!!.visibilityView.visibility = 0
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.sale_could_not_launch), 0).show()
                }
            }
        }
    }
}
