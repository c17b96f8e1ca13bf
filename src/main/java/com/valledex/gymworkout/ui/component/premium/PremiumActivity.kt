/*
 * Shows a subscription paywall, lets the user pick a weekly, yearly or lifetime plan, and starts a
 * Google Play Billing purchase for it. onCreate logs the launch, sets the loading state and opens
 * the billing connection. From then on, the click handlers from initData and the LiveData
 * observers from setupListeners drive the screen. A price observer picks the default plan through
 * selectPlan once its price is non-blank, and each emission of the view model's selectedProduct is
 * passed to launchPurchase. selectedProductId is the shared state: selectPlan writes it, and the
 * purchase buttons, launchPurchase and the discount badge read it.
 */
package com.valledex.gymworkout.ui.component.premium

import app.ads.AnalyticsHelper
import app.ads.ConsentHolder
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.billing2.PremiumCallbackHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.base.BaseActivity
import com.facebook.appevents.j
import app.config.RemoteConfig
import app.util2.hide
import app.util2.show
import font.FontLoader
import app.premium.billing.PremiumBillingSetupListener
import com.valledex.gymworkout.databinding.ActivityPremiumBinding
import paywall.HandlerFactory
import app.premium.billing.PaywallPlanViews
import app.premium.billing.PaywallViewModel
import app.premium.billing.PremiumPlan
import app.premium.billing.ProductDetailsListener
import app.state.AnalyticsState
import app.ui.dialog.CustomTypefaceSpan

class PremiumActivity : BaseActivity() {

    @Volatile
    var isConnecting = false
    val viewModel by viewModels<PaywallViewModel>()
    /**
     * Main-looper handler, created lazily. onDestroy removes every pending callback and message
     * from it.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Obtained from HandlerFactory with selector 0 and cast. A result of any other type throws
     * ClassCastException on first access.
     */
    val viewBinding: ActivityPremiumBinding by lazy { HandlerFactory(this, 0).invoke() as ActivityPremiumBinding }

    /**
     * Wraps the layout's views in PaywallPlanViews, and the rest of the activity reaches them
     * through this wrapper under its own names. Here the false flag, both nulls and the empty list
     * leave the wrapper's extra slots unfilled.
     */
    val binding: PaywallPlanViews by lazy {
        PaywallPlanViews(
            viewBinding.root, false, viewBinding.ivClose, viewBinding.ivBackground,
            viewBinding.tvWeekly, viewBinding.tvYearly, viewBinding.tvLifetime, viewBinding.tvPlanSummary,
            viewBinding.tvPrice, viewBinding.tvOneTime, viewBinding.tvContinue, viewBinding.tvDiscountLabel,
            viewBinding.tvTrialLabel, viewBinding.tvPricePerWeek, viewBinding.progressLoading,
            viewBinding.layoutLoading, null, null, emptyList()
        )
    }

    /**
     * This is the product the purchase buttons use at first. Flagship devices (premium_device_config)
     * start on the yearly product and everyone else on weekly. selectPlan replaces it with the chosen
     * plan's id.
     */
    var selectedProductId = if (ConsentHolder.instance.isDeviceConfig) {
        "gym-yearly-flagship"
    } else {
        "gym-workout-weekly-cost"
    }

    /**
     * Created on first access from HandlerFactory with selector 1 and cast, the same way as the
     * view binding.
     */
    val billingClient: BillingClient by lazy {
        HandlerFactory(this, 1).invoke() as BillingClient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing exit_premium extra stores an empty string, so a value left behind by an
        // earlier screen is overwritten.
        AnalyticsHelper.exitPremiumSource = intent.getStringExtra("exit_premium") ?: ""
        // The start_premium extra itself is the event name. Nothing is logged when the extra is
        // absent.
        intent.getStringExtra("start_premium")?.let {
            Log.e("TAG", "logPremiumAction: $it")
            AnalyticsHelper.firebaseAnalytics.logEvent(it, AnalyticsHelper.params)
        }
        // Runs before the billing connection starts, with the same flagship-device flag that picks
        // the initial selectedProductId.
        binding.setLoadingState(this,ConsentHolder.instance.isDeviceConfig)
        j.D(window)
        j.h(this)
        j.E(j.I(this), binding.badgeIcon)

        // Started last, after analytics and the views are set up.
        connectBillingClient()
    }

    companion object {
        const val DEFAULT_PLAN_INDEX = 0
    }

    override fun initData() {
        binding.apply {
            // The close badge uses the activity's back-press handling instead of calling finish
            // directly.
            badgeIcon.setOnClickListener {
                onBackPressed()
            }
            // Each tile's price is read from its own label: the text after the first newline, cut
            // at the first space. For "Weekly\n$4.99 per week" this gives "$4.99". A label with no
            // newline is taken whole and cut at its first space.
            planNameText.setOnClickListener {
                selectPlan(PremiumPlan.WEEKLY, binding.planNameText.text.toString().substringAfter("\n").substringBefore(" ").trim())
            }
            planPriceHintText.setOnClickListener {
                selectPlan(PremiumPlan.YEARLY, binding.planPriceHintText.text.toString().substringAfter("\n").substringBefore(" ").trim())
            }
            planDurationText.setOnClickListener {
                selectPlan(PremiumPlan.LIFETIME, binding.planDurationText.text.toString().substringAfter("\n").substringBefore(" ").trim())
            }
            // All three views buy whatever selectedProductId holds at tap time, so the plan chosen
            // last is the one bought.
            shimmerTitleText.setOnClickListener {
                initPurchaseItem(selectedProductId)
            }
            badgeText.setOnClickListener {
                initPurchaseItem(selectedProductId)
            }
            trialLabelText.setOnClickListener {
                initPurchaseItem(selectedProductId)
            }
        }
    }

    override fun initViews() {
        // Uses the root held by the wrapper, which is the tree the lazy viewBinding inflated.
        setContentView(binding.rootView)
    }

    override fun setupListeners() {
        // Each emission starts a billing flow. The discount badge shows only while
        // selectedProductId equals YEARLY's product id, for example right after selectPlan(YEARLY,
        // …).
        viewModel.selectedProduct.observe(this) { plan ->
            viewBinding.discountPercentage.isVisible = selectedProductId == PremiumPlan.YEARLY.productId()
            // launchPurchase matches the offer against selectedProductId as it stands when the
            // emission arrives.
            launchPurchase(plan)
        }

        // The flag is read once, so only one of the two observer sets is registered for this
        // activity. Flagship devices always get the yearly set.
        if (RemoteConfig.getInstance().getBoolean("default_week_id_purchase") && !ConsentHolder.instance.isDeviceConfig) {
            // Blank prices are skipped, so no default plan is chosen until a real price arrives.
            // The trial label then reads the price, a slash and the week string.
            viewModel.weeklyPrice.observe(this) { weeklyPrice ->
                if (weeklyPrice.isNotBlank()) {
                    binding.trialLabelText.text = "$weeklyPrice/${getString(R.string.week)}"
                    binding.shimmerTitleText.isVisible = false
                    // The default plan is chosen once its price is known.
                    selectPlan(PremiumPlan.WEEKLY, weeklyPrice)
                }
            }
            viewModel.introPrice.observe(this) { }
        } else {
            viewModel.yearlyPrice.observe(this) { yearlyPrice ->
                if (yearlyPrice.isNotBlank()) {
                    binding.trialLabelText.text = "$yearlyPrice/${getString(R.string.year)}"
                    binding.shimmerTitleText.isVisible = false
                    // The default plan is chosen once its price is known.
                    selectPlan(PremiumPlan.YEARLY, yearlyPrice)
                }
            }
            // Only updates the badge text and selects no plan.
            viewModel.yearlyPricePerWeek.observe(this) { pricePerWeek ->
                if (pricePerWeek.isNotBlank()) {
                    binding.badgeText.text = pricePerWeek
                }
            }
        }

        // Only an explicit false reacts; true or null leave the prices as they are. The offline
        // text replaces the badge and is also copied into the now hidden trial label.
        viewModel.networkAvailable.observe(this) { isNetworkAvailable ->
            if (isNetworkAvailable == false) {
                binding.trialLabelText.isVisible = false
                binding.shimmerTitleText.isVisible = false
                binding.badgeText.text = getString(R.string.offline_price)
                binding.trialLabelText.text = binding.badgeText.text
            }
        }
    }

    /**
     * Marks the chosen plan's tile as selected, makes its product current and rebuilds the plan
     * summary text. The summary is the highlight string alone for WEEKLY, and
     * "<highlight>\n<price> <period>" otherwise. For example, YEARLY with "$29.99" gives the
     * most-popular string, a newline, "$29.99", a space and the yearly string.
     */
    fun selectPlan(plan: PremiumPlan, discountedPrice: String) {
        val (colorText, nonColorText) = when (plan) {
            PremiumPlan.WEEKLY -> Pair(getString(R.string.txt_popular), getString(R.string.txt_weekly))
            PremiumPlan.MONTHLY -> Pair(getString(R.string.txt_popular), getString(R.string.txt_monthly))
            PremiumPlan.YEARLY -> Pair(getString(R.string.txt_most_popular), getString(R.string.txt_yearly))
            PremiumPlan.LIFETIME -> Pair(getString(R.string.lifetime), getString(R.string.txt_lifetime))
        }

        binding.apply {
            // All three tiles are cleared first so at most one stays selected. MONTHLY has no tile
            // and leaves none selected.
            planNameText.isSelected = false
            planPriceHintText.isSelected = false
            planDurationText.isSelected = false

            when (plan) {
                PremiumPlan.WEEKLY -> {
                    planNameText.isSelected = true
                    dividerView.hide()
                }
                PremiumPlan.MONTHLY -> dividerView.hide()
                PremiumPlan.YEARLY -> {
                    planPriceHintText.isSelected = true
                    dividerView.hide()
                }
                // LIFETIME is the only plan that shows the divider.
                PremiumPlan.LIFETIME -> {
                    planDurationText.isSelected = true
                    dividerView.show()
                }
            }
        }

        // Written before the text is built, so any purchase tap after this uses the new plan.
        selectedProductId = plan.productId()
        val spannableText = if (plan == PremiumPlan.WEEKLY) {
            "$colorText"
        } else {
            "$colorText\n$discountedPrice $nonColorText"
        }
        val spannable = SpannableString(spannableText)
        // The text always starts with colorText, so this is 0 and the spans cover exactly the
        // highlight string.
        val colorTextStartIndex = spannableText.indexOf(colorText)
        val colorTextEndIndex = colorTextStartIndex + colorText.length

        val customFont = FontLoader.loadFont(this, R.font.be_vietnam_pro_medium) ?: Typeface.DEFAULT
        spannable.setSpan(CustomTypefaceSpan(customFont), colorTextStartIndex, colorTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val textSizeInSp = resources.getDimension(R.dimen.text_size_subtitle_medium)
        // getDimension already returns pixels, and COMPLEX_UNIT_PX passes the value through
        // unchanged, so this only truncates it to Int. AbsoluteSizeSpan's false flag reads it as
        // pixels.
        val textSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSizeInSp, resources.displayMetrics).toInt()
        val sizeSpan = AbsoluteSizeSpan(textSizeInPx, false)
        spannable.setSpan(sizeSpan, colorTextStartIndex, colorTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // For WEEKLY the price is not in the text unless it happens to appear inside the highlight
        // string. indexOf then gives -1 and no price styling is added.
        val discountedPriceStartIndex = spannableText.indexOf(discountedPrice)
        if (discountedPriceStartIndex >= 0) {
            val discountedPriceEndIndex = discountedPriceStartIndex + discountedPrice.length
            val discountedPriceFont = FontLoader.loadFont(this, R.font.exo2_normal) ?: Typeface.DEFAULT
            // The price gets its own font and a color, and both spans cover the same range.
            spannable.setSpan(CustomTypefaceSpan(discountedPriceFont), discountedPriceStartIndex, discountedPriceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(getColor(R.color.new_beta)), discountedPriceStartIndex, discountedPriceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The wrapper receives the styled text and both raw parts, and the summary view then shows
        // the same spannable.
        binding.highlightPlanAndPrice(this, spannable, colorText, discountedPrice)
        binding.planSavingsText.text = spannable
    }

    fun initPurchaseItem(productId: String) {
        Log.e("TAG", "initPurchaseItem: $productId")
        // Ignored while the loading overlay shows, so repeated taps start no second purchase.
        if (binding.loadingContainer.visibility != View.VISIBLE) {
            // Only hands the id to the view model. launchPurchase runs only when selectedProduct
            // emits, not here.
            viewModel.selectPlan(this, productId)
        }
    }

    /**
     * Starts the purchase of the selected plan: the offer whose base plan is selectedProductId, else
     * the product's first offer. A product without subscription offers starts nothing.
     */
    fun launchPurchase(productDetails: ProductDetails) {
        val offerDetails = productDetails.subscriptionOfferDetails ?: return
        // lastOrNull means that when several offers share the base plan id, the last listed one is
        // used. With no match, the first offer is the fallback; an empty list returns without
        // purchasing.
        val offer = offerDetails.lastOrNull { it.basePlanId == selectedProductId } ?: offerDetails.firstOrNull() ?: return
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offer.offerToken).build()
                )
            )
            .build()
        // The flow runs against this activity with a single product and its chosen offer token.
        billingClient.launchBillingFlow(this, billingFlowParams)
    }

    fun queryProductDetails(productId: String) {
        // One subscription product per query; "subs" is the value of
        // BillingClient.ProductType.SUBS.
        val productList = listOf(
            *arrayOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("subs")
                    .build()
            )
        )

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // Results go to a new ProductDetailsListener bound to this activity.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, ProductDetailsListener(this))
    }

    fun connectBillingClient() {
        // Skips when the client is already connected or an attempt is under way. The setup
        // listener gets both the client and this activity.
        if (!billingClient.isReady && !isConnecting) {
            isConnecting = true
            billingClient.startConnection(PremiumBillingSetupListener(billingClient, this, this))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 handles only the first event of a held key. The exit event is logged only
        // when the screen was opened from the launcher and not by try-now, and back always
        // finishes the screen and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (intent.getBooleanExtra("start_by_try_now", false).not()) {
                if (intent.getBooleanExtra("start_by_launcher", false)) {
                    Log.e("TAG", "logPremiumAction: " + "exit_premium_screen_before_home")
                    AnalyticsHelper.firebaseAnalytics.logEvent("exit_premium_screen_before_home", AnalyticsHelper.params)
                }
            }
            this.finish()
            return true
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so owned subscriptions are checked again each time the screen
        // returns to the foreground. Results go to the same listener type that product queries
        // use.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()

        billingClient.queryPurchasesAsync(
            queryPurchasesParams,
            ProductDetailsListener(this)
        )
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The outcome goes to PremiumCallbackHandler with selector 2 and the purchase being
        // acknowledged.
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams,
            PremiumCallbackHandler(2, this, purchase)
        )
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, whatever happens in the teardown below.
        AnalyticsState.pendingNumber = ""
        super.onDestroy()
        // Teardown errors are printed and swallowed so destruction goes on.
        try {
            handler.removeCallbacksAndMessages(null)
            // endConnection runs only on a ready client, and isConnecting is reset either way.
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
            isConnecting = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
