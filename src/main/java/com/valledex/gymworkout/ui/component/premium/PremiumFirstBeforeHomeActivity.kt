/*
 * Shows the paywall met before the home screen: plan tiles, feature icons and purchase buttons,
 * backed by PaywallViewModel and a Google Play Billing client. onCreate logs the launch, sets the
 * loading state and opens the billing connection through PremiumFirstBillingSetupListener. Clicks
 * and LiveData emissions are passed to PremiumClickListener and PremiumProductSelectListener
 * objects, each built from this activity and a numeric selector. selectPlan is called directly
 * only by the tile taps. It writes selectedProductId, which the discount badge reads.
 */
package com.valledex.gymworkout.ui.component.premium

import app.ads.AnalyticsHelper
import app.ads.ConsentHolder
import android.graphics.Color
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
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.billing2.PremiumCallbackHandler
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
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
import app.premium.billing.PaywallPlanViews
import app.premium.billing.PaywallViewModel
import app.premium.billing.PremiumBillingCallbacks
import app.premium.billing.PremiumBillingClientFactory
import app.premium.billing.PremiumClickListener
import app.premium.billing.PremiumProductSelectListener
import app.premium.billing.PremiumFirstBillingSetupListener
import com.valledex.gymworkout.databinding.ActivityPremiumFirstBeforeHomeBinding
import app.premium.billing.PremiumPlan
import app.ui.dialog.CustomTypefaceSpan

class PremiumFirstBeforeHomeActivity : BaseActivity() {

    @Volatile
    var isConnecting = false
    val viewModel by viewModels<PaywallViewModel>()
    /**
     * Main-looper handler, created lazily and emptied of all callbacks and messages in onDestroy.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    val viewBinding: ActivityPremiumFirstBeforeHomeBinding by lazy {
        // Comes from PremiumBillingClientFactory with selector 0 and is cast. The billing client
        // below comes from the same factory with selector 1.
        PremiumBillingClientFactory(this, 0).invoke() as ActivityPremiumFirstBeforeHomeBinding
    }

    /**
     * Wraps this layout's views with the flag set to true. It also fills the period and gradient
     * price slots and passes three feature icon views, each paired with the drawable it is given.
     */
    val binding: PaywallPlanViews by lazy {
        PaywallPlanViews(
            viewBinding.root, true, viewBinding.ivClose, viewBinding.ivBackground,
            viewBinding.tvWeekly, viewBinding.tvYearly, viewBinding.tvLifetime, viewBinding.tvPlanSummary,
            viewBinding.tvPrice, viewBinding.tvOneTime, viewBinding.tvContinue, viewBinding.tvDiscountLabel,
            viewBinding.tvTrialLabel, viewBinding.tvPricePerWeek, viewBinding.progressLoading,
            viewBinding.layoutLoading, viewBinding.tvPeriod, viewBinding.tvGradientPrice,
            listOf(
                Pair(viewBinding.ivFeatureWorkouts, R.drawable.ic_premium_feature_workouts),
                Pair(viewBinding.ivFeatureNoAds, R.drawable.ic_premium_feature_no_ads),
                Pair(viewBinding.ivFeatureCustom, R.drawable.ic_premium_feature_custom)
            )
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

    val billingClient: BillingClient by lazy {
        // Created on first access and cast, so a result of another type throws ClassCastException.
        PremiumBillingClientFactory(this, 1).invoke() as BillingClient
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The start_premium extra itself is the event name, and nothing is logged without it.
        intent.getStringExtra("start_premium")?.let {
            Log.e("TAG", "logPremiumAction: $it")
            AnalyticsHelper.firebaseAnalytics.logEvent(it, AnalyticsHelper.params)
        }
        // Set before connecting, using the flag that also picks the initial selectedProductId.
        binding.setLoadingState(this,ConsentHolder.instance.isDeviceConfig)
        j.D(window)
        j.h(this)
        j.E(j.I(this), binding.badgeIcon)

        // Connection starts last, after analytics and views are set up.
        connectBillingClient()
    }

    companion object {
        const val DEFAULT_PLAN_INDEX = 0
    }

    override fun initData() {
        binding.apply {
            badgeIcon.setOnClickListener {
                // Closing goes on to home with set_up_account written.
                PremiumClickListener(this@PremiumFirstBeforeHomeActivity, 1).onClick(it)
            }
            planNameText.setOnClickListener {
                // The tile price is the label text after the first newline, cut at the first
                // space. "Yearly\n$29.99 per year" gives "$29.99". A label without a newline is
                // cut at its first space.
                selectPlan(PremiumPlan.WEEKLY, binding.planNameText.text.toString().substringAfter("\n").substringBefore(" ").trim())
            }
            planPriceHintText.setOnClickListener {
                selectPlan(PremiumPlan.YEARLY, binding.planPriceHintText.text.toString().substringAfter("\n").substringBefore(" ").trim())
            }
            planDurationText.setOnClickListener {
                selectPlan(PremiumPlan.LIFETIME, binding.planDurationText.text.toString().substringAfter("\n").substringBefore(" ").trim())
            }
            // Each purchase view gets its own PremiumClickListener instance, all with selector 5.
            shimmerTitleText.setOnClickListener(PremiumClickListener(this@PremiumFirstBeforeHomeActivity, 5))
            badgeText.setOnClickListener(PremiumClickListener(this@PremiumFirstBeforeHomeActivity, 5))
            trialLabelText.setOnClickListener(PremiumClickListener(this@PremiumFirstBeforeHomeActivity, 5))
        }
    }

    override fun initViews() {
        // Shows the root held by the wrapper, which is the tree the lazy viewBinding inflated.
        setContentView(binding.rootView)
    }

    override fun setupListeners() {
        // Each emitted product goes to a new PremiumProductSelectListener with selector 0. The
        // discount badge shows only while selectedProductId equals YEARLY's product id.
        viewModel.selectedProduct.observe(this) { plan ->
            viewBinding.discountPercentage.isVisible = selectedProductId == PremiumPlan.YEARLY.productId()
            PremiumProductSelectListener(this, 0).invoke(plan)
        }

        // The flag is read once, so only one of the two observer sets is registered for this
        // activity. Flagship devices always get the yearly set.
        if (RemoteConfig.getInstance().getBoolean("default_week_id_purchase") && !ConsentHolder.instance.isDeviceConfig) {
            // Blank prices are skipped. A real weekly price fills the trial label and goes to
            // selector 3.
            viewModel.weeklyPrice.observe(this) { weeklyPrice ->
                if (weeklyPrice.isNotBlank()) {
                    binding.trialLabelText.text = "$weeklyPrice/${getString(R.string.week)}"
                    binding.shimmerTitleText.isVisible = false
                    // The default plan is chosen once its price is known.
                    PremiumProductSelectListener(this, 3).invoke(weeklyPrice)
                }
            }
            viewModel.introPrice.observe(this) { }
        } else {
            // A non-blank yearly price fills the trial label and goes to selector 1.
            viewModel.yearlyPrice.observe(this) { yearlyPrice ->
                if (yearlyPrice.isNotBlank()) {
                    binding.trialLabelText.text = "$yearlyPrice/${getString(R.string.year)}"
                    binding.shimmerTitleText.isVisible = false
                    // The default plan is chosen once its price is known.
                    PremiumProductSelectListener(this, 1).invoke(yearlyPrice)
                }
            }
            // A non-blank per-week price both fills the badge and is passed to selector 2.
            viewModel.yearlyPricePerWeek.observe(this) { pricePerWeek ->
                if (pricePerWeek.isNotBlank()) {
                    binding.badgeText.text = pricePerWeek
                    PremiumProductSelectListener(this, 2).invoke(pricePerWeek)
                }
            }
        }

        // Only an explicit false reacts. The offline text replaces the badge and is copied into
        // the hidden trial label.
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
     * Marks the chosen plan's tile as selected, makes its product current and rebuilds the summary
     * text. WEEKLY shows only the highlight string; the other plans show "<highlight>\n<price>
     * <period>". For example, LIFETIME with "$59.99" gives the lifetime string, a newline,
     * "$59.99", a space and the lifetime period string.
     */
    fun selectPlan(plan: PremiumPlan, discountedPrice: String) {
        val (colorText, nonColorText) = when (plan) {
            PremiumPlan.WEEKLY -> Pair(getString(R.string.txt_popular), getString(R.string.txt_weekly))
            PremiumPlan.MONTHLY -> Pair(getString(R.string.txt_popular), getString(R.string.txt_monthly))
            PremiumPlan.YEARLY -> Pair(getString(R.string.txt_most_popular), getString(R.string.txt_yearly))
            PremiumPlan.LIFETIME -> Pair(getString(R.string.lifetime), getString(R.string.txt_lifetime))
        }

        binding.apply {
            // Every tile is cleared first so at most one stays selected. MONTHLY has no tile and
            // leaves none selected.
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
                PremiumPlan.LIFETIME -> {
                    // Only LIFETIME shows the divider.
                    planDurationText.isSelected = true
                    dividerView.show()
                }
            }
        }

        // Updated before the text is built, so a later purchase tap uses this plan.
        selectedProductId = plan.productId()
        val spannableText = if (plan == PremiumPlan.WEEKLY) {
            "$colorText"
        } else {
            "$colorText\n$discountedPrice $nonColorText"
        }
        val spannable = SpannableString(spannableText)
        // The text always starts with colorText, so this is 0.
        val colorTextStartIndex = spannableText.indexOf(colorText)
        val colorTextEndIndex = colorTextStartIndex + colorText.length

        val customFont = FontLoader.loadFont(this, R.font.be_vietnam_pro_medium) ?: Typeface.DEFAULT
        spannable.setSpan(CustomTypefaceSpan(customFont), colorTextStartIndex, colorTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val textSizeInSp = resources.getDimension(R.dimen.text_size_subtitle_medium)
        // getDimension already yields pixels, and COMPLEX_UNIT_PX passes the value through
        // unchanged, so this only truncates it. The false flag keeps the span in pixels.
        val textSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textSizeInSp, resources.displayMetrics).toInt()
        val sizeSpan = AbsoluteSizeSpan(textSizeInPx, false)
        spannable.setSpan(sizeSpan, colorTextStartIndex, colorTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // For WEEKLY the price is normally absent and indexOf returns -1. Otherwise the price is
        // colored red and keeps the surrounding font.
        val discountedPriceStartIndex = spannableText.indexOf(discountedPrice)
        if (discountedPriceStartIndex >= 0) {
            val discountedPriceEndIndex = discountedPriceStartIndex + discountedPrice.length
            spannable.setSpan(ForegroundColorSpan(Color.RED), discountedPriceStartIndex, discountedPriceEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The wrapper gets the styled text and both raw parts, and the summary view shows the same
        // spannable.
        binding.highlightPlanAndPrice(this, spannable, colorText, discountedPrice)
        binding.planSavingsText.text = spannable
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

        // Results go to a new PremiumBillingCallbacks bound to this activity.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, PremiumBillingCallbacks(this))
    }

    fun connectBillingClient() {
        // Skips when already connected or while an attempt is pending.
        if (!billingClient.isReady && !isConnecting) {
            isConnecting = true
            billingClient.startConnection(PremiumFirstBillingSetupListener(billingClient, this, this))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first event of a held back key is handled. The exit event is logged only for a
        // launcher start that is not try-now, and the screen always finishes with the key
        // consumed.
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
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so owned subscriptions are checked each time the screen comes
        // back. Results go to PremiumBillingCallbacks.
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType("subs")
            .build()

        billingClient.queryPurchasesAsync(
            queryPurchasesParams,
            PremiumBillingCallbacks(this)
        )
    }

    fun acknowledgePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The outcome goes to PremiumCallbackHandler with selector 3 and the acknowledged
        // purchase.
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams,
            PremiumCallbackHandler(3, this, purchase)
        )
    }

    override fun onDestroy() {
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
