/*
 * A sale popup fragment that shows a themed subscription offer and drives Google Play Billing for
 * it. onCreateView inflates and checks the layout, and onViewCreated styles it from the subclass's
 * theme, wires clicks and starts the billing connection and an auto-close countdown. Product
 * details, purchases and acknowledgements come back through BillingListener, MultiCallback and the
 * shared WorkoutViewModel LiveData. dismissPopup pops the fragment, or defers to onResume when
 * state is already saved, and onDestroyView undoes the handlers, the billing connection, the
 * analytics exit action and the status bar change.
 */
package app.billing

import X4.E_2
import app.ads.AnalyticsHelper
import app.ads.ConsentHolder
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.gymworkout.ui.customview.GlowTextView
import com.valledex.gymworkout.ui.customview.ShimmerTextView
import com.valledex.gymworkout.ui.customview.VerticalGradientTextView
import com.bumptech.glide.Glide
import databinding.CountdownLayoutBinding
import app.ui.dialog.CenteredImageSpan
import app.ui.dialog.ClickHandler
import app.ui.dialog.MultiCallback
import app.home.PremiumCountdown
import app.home.WorkoutViewModel
import app.listener.BillingStartListener
import app.state.AnalyticsState

abstract class SalePopupFragment : Fragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView; the `!!` uses in
     * onViewCreated and the delayed close-button callback rely on that window.
     */
    var binding: CountdownLayoutBinding? = null

    val saleViewModel: WorkoutViewModel by activityViewModels()

    /**
     * Created on first access, with this fragment as the listener owner; onDestroyView touches it
     * too, so it may be created there only to be ended.
     */
    val billingClient: BillingClient by lazy {
        StoreBilling.newClient(requireContext(), BillingListener(this))
    }

    var launched = false
    /**
     * Volatile so a value written on one thread is seen by the others; it stops
     * startBillingConnection from starting a second connection attempt while one is pending.
     */
    @Volatile
    var connecting = false
    var autoCloseTimer: CountDownTimer? = null
    var productId: String? = null
    var productType: String? = null
    /**
     * dismissing blocks re-entry once the pop has begun, and dismissPending records a dismiss
     * asked for after state was saved, which onResume replays.
     */
    var dismissing = false
    var dismissPending = false
    var restored = false
    /**
     * Holds the status bar appearance from before the first change, so onDestroyView can put it
     * back; null means nothing has been changed yet.
     */
    var lightStatusBarsSaved: Boolean? = null


    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Chosen once, when the fragment is constructed, from ConsentHolder.instance.isDeviceConfig.
     */
    val subscriptionSku: String = if (!ConsentHolder.instance.isDeviceConfig) {
        "gym-workout-monthly-cost"
    } else {
        "gym-monthly-flagship"
    }


    val timerHandler: Handler by lazy { Handler(Looper.getMainLooper()) }



    /**
     * Asks for one subscription product by id; the answer goes to a new BillingListener for this
     * fragment, not to the caller.
     */
    fun queryProductDetails(
        productId: String
    ) {
        val productList = listOf(
            QueryProductDetailsParams
                .Product
                .newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val queryProductDetailsParams: QueryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            BillingListener(this))
    }


    fun startBillingConnection() {
        // Skips when the client is already connected or a start is in flight; the
        // BillingStartListener is handed tag 19.
        if (billingClient.isReady || connecting) return
        connecting = true
        billingClient.startConnection(
            BillingStartListener(this, 19)
        )
    }

    fun setLightStatusBars(isLight: Boolean) {
        val window = activity?.window ?: return
        // The controller picks its implementation by API level.
        val helper = WindowInsetsControllerCompat(window, window.decorView)
        // Saves only the first original value, so later calls, including the restore from
        // onDestroyView, never overwrite it.
        if (lightStatusBarsSaved == null) {
            lightStatusBarsSaved = helper.isAppearanceLightStatusBars
        }
        helper.isAppearanceLightStatusBars = isLight
    }


    fun acknowledgePurchase5(purchase: Purchase) {
        // Uses the application context so the callback holds no Activity; returns silently if the
        // fragment is detached.
        val context = context?.applicationContext ?: return
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // The result is handled by MultiCallback with tag 14, which receives the context, this
        // fragment and the purchase.
        billingClient.acknowledgePurchase(
            acknowledgePurchaseParams,
            MultiCallback(context, this, purchase, 14)
        )
    }

    fun dismissPopup() {
        // Idempotent: a second call during a dismiss, or a call after detach, does nothing; the
        // timer is cancelled even when the pop is deferred.
        if (dismissing || !isAdded) return
        autoCloseTimer?.cancel()

        // Popping the back stack after state is saved is not allowed, so the dismiss is queued for
        // onResume instead.
        if (isStateSaved) {
            dismissPending = true
            return
        }

        dismissing = true
        dismissPending = false
        // Setting false also fires this fragment's own subscriptionLiveData observer, which calls
        // dismissPopup again; the dismissing flag set just above makes that call return at once.
        saleViewModel.subscriptionLiveData.setValue(false)

        try {
            val fragmentManager = parentFragmentManager
            fragmentManager.popBackStack()
        } catch (e: Exception) {
            // Resetting the flag lets a later call try the pop again.
            dismissing = false
            e.printStackTrace()
        }
    }

    // Binds the layout views; a missing required view ends in an exception naming its id.
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131493013, container, false)
        // Tracks the id last looked up, so when a lookup yields null and the run block exits
        // early, the error names that exact view; a view of the wrong type throws
        // ClassCastException from the cast instead.
        var missingId = 2131296566
        run {
            val flSubscribe = E_2.m(missingId, view) as FrameLayout? ?: return@run
            missingId = 2131296730
            E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296733
            val ivBackground = E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296738
            E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296743
            val ivCloseReward = E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296746
            val ivCouple = E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296781
            val ivIcon = E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296804
            val ivTitle = E_2.m(missingId, view) as ImageView? ?: return@run
            missingId = 2131296853
            E_2.m(missingId, view) as LinearLayout? ?: return@run
            missingId = 2131296854
            E_2.m(missingId, view) as LinearLayout? ?: return@run
            missingId = 2131297177
            val progressBar = E_2.m(missingId, view) as ProgressBar? ?: return@run
            missingId = 2131297275
            E_2.m(missingId, view) as Space? ?: return@run
            missingId = 2131297436
            E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297447
            val tvDiscount = E_2.m(missingId, view) as GlowTextView? ?: return@run
            missingId = 2131297516
            val tvOffer = E_2.m(missingId, view) as VerticalGradientTextView? ?: return@run
            missingId = 2131297517
            E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297547
            E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297567
            val tvOldPrice = E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297575
            val tvPrice = E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297577
            val tvPrivacy = E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297617
            val tvSubscribe = E_2.m(missingId, view) as ShimmerTextView? ?: return@run
            missingId = 2131297618
            val tvSubtitle = E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297622
            val tvTerms = E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297651
            val tvTitleSale = E_2.m(missingId, view) as TextView? ?: return@run
            missingId = 2131297653
            val tvTitleTop = E_2.m(missingId, view) as VerticalGradientTextView? ?: return@run
            missingId = 2131297713
            E_2.m(missingId, view) as View? ?: return@run
            missingId = 2131297714
            E_2.m(missingId, view) as View? ?: return@run
            missingId = 2131297715
            val vOverlay = E_2.m(missingId, view) as View? ?: return@run
            missingId = 2131297718
            val vTopShadow = E_2.m(missingId, view) as View? ?: return@run
            missingId = 2131297719
            val vUnderline = E_2.m(missingId, view) as View? ?: return@run

            val root = view as ConstraintLayout
            binding = CountdownLayoutBinding.bind(root)
            return root
        }
        // Reached only through an early return from the run block; a complete layout returns from
        // inside it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending close-button reveal, whose callback dereferences binding, before
        // binding is cleared below.
        mainHandler.removeCallbacksAndMessages(null)
        timerHandler.removeCallbacksAndMessages(null)
        // Any exception from creating or closing the client is swallowed so teardown continues.
        runCatching { billingClient.endConnection() }
        connecting = false
        autoCloseTimer?.cancel()
        // Clears the exit action that onViewCreated set for this popup.
        AnalyticsState.exitAction = ""
        // Restores the appearance saved by the first setLightStatusBars call; it runs before
        // binding is cleared and needs only the window.
        lightStatusBarsSaved?.let { setLightStatusBars(it) }
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        // Completes a dismiss queued by dismissPopup while state was saved, and skips the purchase
        // query since the popup is closing.
        if (dismissPending) {
            dismissPopup()
            return
        }
        // Re-checks owned subscriptions on every resume, for example after returning from the
        // purchase screen; results go to BillingListener.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            BillingListener(this)
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsState.exitAction = "exit_from_popup_sale_home"
        val eventName = "start_pop_up_premium_sale_home"
        Log.e("TAG", "logPremiumAction: " + eventName)
        AnalyticsHelper.firebaseAnalytics.logEvent(eventName, AnalyticsHelper.params)
        // The close button is hidden for the first 3000 ms, then shown by a mainHandler callback
        // that onDestroyView cancels.
        val closeButton = binding!!.ivCloseReward
        com.facebook.appevents.j.E(com.facebook.appevents.j.I(requireContext()), closeButton)
        binding!!.ivCloseReward.visibility = View.INVISIBLE
        mainHandler.postDelayed({
            binding!!.ivCloseReward.visibility = View.VISIBLE
        }, 3000)

        // Forces dark status bar icons for the popup; the first call saves the previous setting
        // for restoring.
        setLightStatusBars(false)
        val binding = binding!!

        // theme is supplied by each concrete subclass, so each sale variant differs only in these
        // resources and the title style.
        Glide.with(this).load(theme.background).into(binding.ivBackground)
        Glide.with(this).load(theme.couple).into(binding.ivCouple)

        Glide.with(this).load(2131165980)
            .into(binding.ivIcon)

        binding.vTopShadow.visibility = if (theme.showTopShadow) View.VISIBLE else View.GONE
        binding.vOverlay.setBackgroundResource(theme.overlay)
        binding.tvSubtitle.setTextColor(
            ContextCompat.getColor(requireContext(), theme.subtitleColor)
        )

        // A text title shows the gradient heading, the sale label and the underline, and hides the
        // image; an image title does the reverse and sizes the ImageView from the theme's
        // dimension resources.
        when (val title = theme.title) {
            is TextTitle -> {
                binding.ivTitle.visibility = View.GONE
                binding.tvTitleTop.visibility = View.VISIBLE
                binding.tvTitleSale.visibility = View.VISIBLE
                binding.vUnderline.visibility = View.VISIBLE

                val titleTop = binding.tvTitleTop
                titleTop.setText(getString(title.textRes))
                val main = ContextCompat.getColor(requireContext(), title.startColor)
                val shadow = ContextCompat.getColor(requireContext(), title.endColor)
                // Applies the new gradient colors while keeping the current offsets
                val startOffset = titleTop.startOffset
                val endOffset = titleTop.endOffset
                titleTop.startColor = main
                titleTop.endColor = shadow
                titleTop.startOffset = startOffset
                titleTop.endOffset = endOffset
                titleTop.setTextColor(main)
                titleTop.gradientShader = null
                titleTop.invalidate()

                // One color is shared by the sale label and its underline.
                val bar = ContextCompat.getColor(requireContext(), title.saleColor)
                binding.tvTitleSale.setText(getString(2131821550))
                binding.tvTitleSale.setTextColor(bar)
                binding.vUnderline.setBackgroundColor(bar)
            }
            is ImageTitle -> {
                binding.tvTitleTop.visibility = View.GONE
                binding.tvTitleSale.visibility = View.GONE
                binding.vUnderline.visibility = View.GONE
                binding.ivTitle.visibility = View.VISIBLE

                val iv = binding.ivTitle
                iv.layoutParams = iv.layoutParams.apply {
                    width = resources.getDimensionPixelSize(title.widthRes)
                    height = resources.getDimensionPixelSize(title.heightRes)
                }

                Glide.with(this).load(title.imageRes)
                    .into(binding.ivTitle)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // The text starts with U+FFFC, the object replacement character, and the span over index 0
        // to 1 draws the icon in its place; if the drawable is missing, the button keeps the
        // layout's text.
        ContextCompat.getDrawable(requireContext(), 2131165895)?.let { drawable ->
            val size = resources.getDimensionPixelSize(2131099746)
            val iconSize = resources.getDimensionPixelSize(2131100214)
            drawable.setBounds(0, 0, size, size)

            val spannable = SpannableString("\uFFFC" + getString(2131821543))
            spannable.setSpan(CenteredImageSpan(drawable, iconSize), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            binding.tvSubscribe.text = spannable
        }

        Hb.d_2.D(binding.flSubscribe)

        // One listener class serves the close, terms and privacy taps, told apart by the tags 0, 1
        // and 2.
        binding.ivCloseReward.setOnClickListener(SaleClickListener(this, 0))

        // OR-ing in the flag strikes the old price through while keeping any paint flags already
        // set.
        binding.tvOldPrice.paintFlags =
            binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.tvSubscribe.setOnClickListener (
            ClickHandler(16, binding, this)
        )

        binding.tvTerms.setOnClickListener(SaleClickListener(this, 1))
        binding.tvPrivacy.setOnClickListener(SaleClickListener(this, 2))


        // Connecting here lets product queries and purchases run once the client is ready.
        startBillingConnection()

        // The product chosen by subscribe (updateProductForPlan) starts the purchase flow.
        saleViewModel.productDetailsLiveData.observe(viewLifecycleOwner) {
            if (it != null) PurchaseFlowHandler(this, 0).invoke(it)
        }

        saleViewModel.networkAvailableLiveData.observe(viewLifecycleOwner) {
            // The spinner is visible only while the value is exactly true; false or null hides it.
            binding.progressBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        // The sale flag going off (sale over) closes the popup.
        saleViewModel.subscriptionLiveData.observe(viewLifecycleOwner) {
            if (it == false) dismissPopup()
        }
        // Cancelling first keeps only one countdown running if the view is created again.
        autoCloseTimer?.cancel()
        autoCloseTimer = PremiumCountdown(this, 1).start()
    }

    abstract val theme: SaleTheme
}
