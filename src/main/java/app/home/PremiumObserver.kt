/*
 * Reacts to one of four LiveData streams for PremiumFragment, chosen by kind. Kind 0 launches the
 * purchase flow from ProductDetails, kinds 1 and 2 set the offer and old-price texts, and any
 * other kind treats the value as network availability. Values are cast unchecked, so each kind
 * must observe the stream of the matching type.
 */
package app.home

import android.widget.Toast
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

public class PremiumObserver(
    public val fragment: PremiumFragment,
    public val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val productDetails = value as ProductDetails
                val offerDetails = productDetails.subscriptionOfferDetails
                val productParams =
                    if (offerDetails.isNullOrEmpty()) {
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                        )
                    } else {
                        // Prefer the offer of the configured base plan, else the first one
                        var selectedOffer: ProductDetails.SubscriptionOfferDetails = offerDetails[0]
                        // Example: offers with base plans A and B and a fragment basePlanId of B
                        // give B's offer token. If no offer matches, the first offer stays
                        // selected.
                        val matchedOffer = offerDetails.firstOrNull {
                            it.basePlanId == fragment.basePlanId
                        }
                        if (matchedOffer != null) {
                            selectedOffer = matchedOffer
                        }
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .setOfferToken(selectedOffer.offerToken)
                                .build()
                        )
                    }
                val billingParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productParams)
                    .build()
                // requireActivity throws if the fragment is no longer attached when the product
                // details arrive.
                fragment.billingClient.launchBillingFlow(fragment.requireActivity(), billingParams)
            }
            1 -> {
                // A null value sets empty text.
                val str = value as String?
                fragment.binding!!.tvOffer.setText(str)
            }
            2 -> {
                val str = value as String?
                fragment.binding!!.tvOldPrice.setText(str)
            }
            else -> {
                // true makes the progress bar visible (0 is View.VISIBLE). false shows a short
                // toast from a string resource and leaves the progress bar as it was.
                val isAvailable = value as Boolean
                if (isAvailable) {
                    fragment.binding!!.progressBar.setVisibility(0)
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.getString(2131820931),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
