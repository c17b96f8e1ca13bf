/*
 * Stores billing ProductDetails, derives display prices for weekly, monthly and yearly base plans,
 * and picks the product for a tapped plan. selectPlan searches only productDetailsList, which
 * setProducts fills, so setProducts has to run first. Prices and the network flag reach observers
 * through LiveData.
 */
package app.premium.billing

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.ads.ConsentHolder
import base.BaseViewModel
import app.ui.dialog.ExerciseCatalog
import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal
import java.math.RoundingMode

class PaywallViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Grows on every non-empty setProducts call, and nothing here removes entries.
     */
    val productDetailsList = ArrayList<ProductDetails>()

    val selectedProduct: MutableLiveData<ProductDetails> by lazy {
        MutableLiveData()
    }

    /**
     * The price fields stay "" until a matching base plan is seen.
     */
    val weeklyPrice: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val introPrice: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val monthlyPrice: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val monthlyPricePerWeek: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val yearlyPrice: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    val yearlyPricePerWeek: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    /**
     * Starts true, so no offline state shows before the first selectPlan.
     */
    val networkAvailable: MutableLiveData<Boolean> by lazy {
        MutableLiveData(true)
    }


    fun setProducts(products: List<ProductDetails>) {
        if (products.isEmpty()) return

        // isDeviceConfig picks which set of base plan ids is matched.
        val flagshipConfig = ConsentHolder.instance.isDeviceConfig
        val weeklyPlan =
            if (!flagshipConfig) "gym-workout-weekly-cost" else "gym-weekly-flagship"
        val monthlyPlan =
            if (!flagshipConfig) "gym-workout-monthly-cost" else "gym-monthly-flagship"
        val yearlyPlan =
            if (!flagshipConfig) "gym-workout-yearly-cost" else "gym-yearly-flagship"

        productDetailsList.addAll(products)
        val productIds = productDetailsList.map { it.productId }
        Log.e("PREMIUM", "setProduct: $productIds")

        // Prices come only from the first product's offers. Other products are stored but not
        // priced.
        products[0].subscriptionOfferDetails?.let { subscriptionOfferDetailsList ->
            for (i in subscriptionOfferDetailsList.indices) {
                val pricingPhases = subscriptionOfferDetailsList[i].pricingPhases
                // Every pricing phase of a matching base plan is posted, so with several phases
                // the last one is what observers keep.
                for (j in pricingPhases.pricingPhaseList.indices) {
                    val pricingPhase = subscriptionOfferDetailsList[i].pricingPhases.pricingPhaseList[j]
                    val formattedPrice = pricingPhase.formattedPrice
                    val basePlanId = subscriptionOfferDetailsList[i].basePlanId

                    when (basePlanId) {
                        weeklyPlan -> {
                            weeklyPrice.postValue(formattedPrice)
                        }

                        monthlyPlan -> {
                            monthlyPrice.postValue(formattedPrice)
                            monthlyPricePerWeek.postValue(
                                formatPricePerWeek(pricingPhase, formattedPrice, true)
                            )
                        }

                        yearlyPlan -> {
                            yearlyPrice.postValue(formattedPrice)
                            yearlyPricePerWeek.postValue(
                                formatPricePerWeek(pricingPhase, formattedPrice, false)
                            )
                        }
                    }
                }
            }
        }
    }

    fun selectPlan(context: Context, tagPlanId: String) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // With no active network or no capabilities, networkAvailable goes false and the selection
        // is left as it was.
        if (network == null || networkCapabilities == null) {
            networkAvailable.postValue(false)
            return
        }
        // Falls back to the first product when no offer has tagPlanId. With an empty list nothing
        // is selected, and networkAvailable is not reset.
        val selectedProductDetails = productDetailsList.firstOrNull { productDetails ->
            productDetails.subscriptionOfferDetails?.any { offerDetails ->
                offerDetails.basePlanId == tagPlanId
            } == true
        } ?: productDetailsList.firstOrNull()
        
        if (selectedProductDetails != null) {
            networkAvailable.postValue(true)
            // setValue applies at once and must run on the main thread, while networkAvailable is
            // posted. Observers may therefore see the new product before the flag.
            selectedProduct.setValue(selectedProductDetails)
        }
    }

    companion object {
        fun formatPricePerWeek(
            pricingPhase: ProductDetails.PricingPhase?,
            formattedPrice: String,
            isMonthly: Boolean
        ): String {
            return try {
                // A null phase yields "". Any exception gives back formattedPrice unchanged.
                if (pricingPhase == null) "" else {
                    val priceMicro = pricingPhase.priceAmountMicros
                    val priceUnit = BigDecimal.valueOf(priceMicro)
                        .divide(BigDecimal("1000000"), 6, RoundingMode.HALF_UP)
                    // A month counts as 4 weeks, a year as 52
                    val weeksInPeriod = if (isMonthly) BigDecimal(4) else BigDecimal(52)
                    // For example, 29,990,000 micros yearly is 29.990000, and divided by 52 it
                    // gives 0.576731. Monthly, 9,990,000 gives 9.990000 / 4 = 2.497500.
                    val pricePerWeek = priceUnit.divide(weeksInPeriod, 6, RoundingMode.HALF_UP)
                    // A failing currency getter yields null instead of aborting the format.
                    val currencyCode = try { pricingPhase.priceCurrencyCode } catch (e: Exception) { null }
                    ExerciseCatalog.formatPrice(formattedPrice, pricePerWeek, currencyCode)
                }
            } catch (_: Exception) {
                formattedPrice
            }
        }
    }
}
