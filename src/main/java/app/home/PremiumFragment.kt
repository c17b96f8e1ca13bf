/*
 * Shows a premium sale screen with a countdown and uses the Play billing client so the user can
 * subscribe. onCreateView inflates the layout, checks it and stores the binding. onViewCreated
 * then loads images, wires the close and subscribe buttons, starts the billing connection,
 * observes four view-model LiveData through PremiumObserver and starts a PremiumCountdown. Billing
 * results come back through BillingStartListener, BillingQueryCallback and TaskDispatcher, each
 * given this fragment, and onResume queries owned subscriptions on every resume. onDestroyView
 * tears down the handler callbacks, the billing connection, the pending-connection flag, the timer
 * and finally the binding.
 */
package app.home

import app.ads.AnalyticsHelper
import app.ads.ConsentHolder
import app.state.AnalyticsState
import app.listener.BillingStartListener
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.valledex.gymworkout.ui.customview.HorizontalGradientTextView
import com.valledex.gymworkout.ui.customview.StrokedGradientTextView
import com.bumptech.glide.Glide
import app.click.ClickHandler
import app.dispatch.TaskDispatcher
import app.exercise.adapter.ObserverWrapper
import app.ui.dialog.ClickHandler as DialogClickHandler
import app.view.ViewFinder
import app.databinding.FragmentPremiumBinding as FragmentBinding

public class PremiumFragment : Fragment() {
    /**
     * Set only in onCreateView after every required view is found, and cleared in onDestroyView.
     * Code that runs outside the view lifecycle sees null, and the !! uses then throw.
     */
    public var binding: FragmentBinding? = null

    /**
     * Built by BillingAction on first access. The same client serves the connection, both queries,
     * acknowledgement and the purchase flow. The isReady check in onDestroyView also creates it if
     * nothing used it before.
     */
    public val billingClient: BillingClient by lazy { BillingAction(this, 0).invoke() as BillingClient }

    /**
     * Kept so that a later onViewCreated or onDestroyView can cancel the running countdown.
     */
    public var countdownTimer: CountDownTimer? = null

    /**
     * True while a connection attempt has been started and not reset. Volatile makes a write from
     * one thread visible to reads on other threads.
     */
    @Volatile
    public var endCallBack: Boolean = false

    /**
     * Scoped to the activity, so its LiveData and subscription flag outlive this fragment's view.
     */
    public val viewModel: WorkoutViewModel by activityViewModels()

    public final fun startBillingConnection() {
        // Connects only when the client isn't ready and no attempt is pending. The flag is set
        // before startConnection, so a second call, for example from runScheduledTask, does not
        // start another attempt until onDestroyView resets it.
        if (!this.billingClient.isReady && !this.endCallBack) {
            this.endCallBack = true
            this.billingClient.startConnection(BillingStartListener(this, 11))
        }
    }

    public fun queryProductDetails(productId: String) {
        // Requests details for exactly one product of type subs with the given id.
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType("subs")
                        .build()
                )
            )
            .build()
        // The result arrives asynchronously at a new BillingQueryCallback for this fragment.
        this.billingClient.queryProductDetailsAsync(queryProductDetailsParams, BillingQueryCallback(this))
    }

    public fun acknowledgePurchase2(purchase: Purchase) {
        // Acknowledgement needs only the purchase token. The outcome goes to TaskDispatcher, which
        // also receives the purchase itself.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .build()
        this.billingClient.acknowledgePurchase(acknowledgePurchaseParams, TaskDispatcher(17, this, purchase))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        val fragmentPremiumBinding = inflater.inflate(2131492940, container, false)
        // Required children are looked up in a fixed order, and the first missing one throws
        // NullPointerException naming its resource. A layout that drops or renames an id therefore
        // fails here at inflation rather than later. Several lookups only check presence and keep
        // no reference.
        if ((ViewFinder.findChildViewById(2131296432, fragmentPremiumBinding) as ConstraintLayout?) != null) {
            if ((ViewFinder.findChildViewById(2131296603, fragmentPremiumBinding) as Guideline?) != null) {
                if ((ViewFinder.findChildViewById(2131296604, fragmentPremiumBinding) as Guideline?) != null) {
                    if ((ViewFinder.findChildViewById(2131296605, fragmentPremiumBinding) as Guideline?) != null) {
                        val ivCloseReward = ViewFinder.findChildViewById(2131296743, fragmentPremiumBinding) as ImageView?
                        if (ivCloseReward != null) {
                            val ivBanner = ViewFinder.findChildViewById(2131296750, fragmentPremiumBinding) as ImageView?
                            if (ivBanner != null) {
                                val ivBackground = ViewFinder.findChildViewById(2131296752, fragmentPremiumBinding) as ImageView?
                                if (ivBackground != null) {
                                    val progressBar = ViewFinder.findChildViewById(2131297177, fragmentPremiumBinding) as ProgressBar?
                                    if (progressBar != null) {
                                        val tvSalePrice = ViewFinder.findChildViewById(2131297516, fragmentPremiumBinding) as HorizontalGradientTextView?
                                        if (tvSalePrice != null) {
                                            if ((ViewFinder.findChildViewById(2131297517, fragmentPremiumBinding) as TextView?) != null) {
                                                if ((ViewFinder.findChildViewById(2131297524, fragmentPremiumBinding) as HorizontalGradientTextView?) != null) {
                                                    if ((ViewFinder.findChildViewById(2131297533, fragmentPremiumBinding) as TextView?) != null) {
                                                        if ((ViewFinder.findChildViewById(2131297541, fragmentPremiumBinding) as TextView?) != null) {
                                                            if ((ViewFinder.findChildViewById(2131297544, fragmentPremiumBinding) as TextView?) != null) {
                                                                val tvMinutes = ViewFinder.findChildViewById(2131297545, fragmentPremiumBinding) as TextView?
                                                                if (tvMinutes != null) {
                                                                    val tvOriginalPrice = ViewFinder.findChildViewById(2131297567, fragmentPremiumBinding) as TextView?
                                                                    if (tvOriginalPrice != null) {
                                                                        if ((ViewFinder.findChildViewById(2131297570, fragmentPremiumBinding) as TextView?) != null) {
                                                                            val tvOfferText = ViewFinder.findChildViewById(2131297572, fragmentPremiumBinding) as TextView?
                                                                            if (tvOfferText != null) {
                                                                                val tvSeconds = ViewFinder.findChildViewById(2131297596, fragmentPremiumBinding) as TextView?
                                                                                if (tvSeconds != null) {
                                                                                    val tvPurchase = ViewFinder.findChildViewById(2131297617, fragmentPremiumBinding) as TextView?
                                                                                    if (tvPurchase != null) {
                                                                                        if ((ViewFinder.findChildViewById(2131297656, fragmentPremiumBinding) as StrokedGradientTextView?) != null) {
                                                                                            if (ViewFinder.findChildViewById<View>(2131297706, fragmentPremiumBinding) != null) {
                                                                                                if (ViewFinder.findChildViewById<View>(2131297711, fragmentPremiumBinding) != null) {
                                                                                                    // The root must itself be a ConstraintLayout, or
                                                                                                    // this cast throws ClassCastException.
                                                                                                    val constraintLayout = fragmentPremiumBinding as ConstraintLayout
                                                                                                    // The binding is stored only after every check
                                                                                                    // passes, so it is non-null whenever onCreateView
                                                                                                    // returned normally.
                                                                                                    this.binding = FragmentBinding.bind(constraintLayout)
                                                                                                    return constraintLayout
                                                                                                }
                                                                                                // getResourceName turns the numeric id into its
                                                                                                // resource name for the message. Every throw below
                                                                                                // follows the same pattern for its own id.
                                                                                                val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297711)
                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                            }
                                                                                            val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297706)
                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                        }
                                                                                        val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297656)
                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                    }
                                                                                    val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297617)
                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                }
                                                                                val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297596)
                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                            }
                                                                            val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297572)
                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                        }
                                                                        val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297570)
                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                    }
                                                                    val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297567)
                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                }
                                                                val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297545)
                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                            }
                                                            val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297544)
                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                        }
                                                        val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297541)
                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                    }
                                                    val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297533)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                }
                                                val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297524)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                            val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297517)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                        val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297516)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                    val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131297177)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                                val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296752)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                            val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296750)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                        val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296743)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                    val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296605)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296604)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296603)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = fragmentPremiumBinding.getResources().getResourceName(2131296432)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message on the main-thread handler, so
        // nothing posted earlier runs against a destroyed view. Touching the handler here creates
        // it if it was never used.
        this.handler.removeCallbacksAndMessages(null)
        // The connection is ended only when ready; a pending attempt that never completed is left
        // as it is.
        if (this.billingClient.isReady) {
            this.billingClient.endConnection()
        }
        // Clearing the flag lets startBillingConnection connect again for the next view.
        this.endCallBack = false
        val countDownTimer = this.countdownTimer
        if (countDownTimer != null) {
            // Cancelling before the binding is set to null stops PremiumCountdown.onTick from
            // dereferencing a null binding.
            countDownTimer.cancel()
        }
        // Resets the exit action that onViewCreated set.
        AnalyticsState.exitAction = ""
        this.binding = null
    }

    override fun onResume() {
        // Runs on every resume, not only the first one. Purchases that changed while the screen
        // was in the background therefore reach BillingQueryCallback.
        super.onResume()
        this.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build(),
            BillingQueryCallback(this)
        )
    }

    /**
     * Fixed when the fragment is constructed, based on ConsentHolder's isDeviceConfig.
     * PremiumObserver matches subscription offers against it, and tagPlanId returns it.
     */
    public final val basePlanId: String =
        if (!ConsentHolder.instance.isDeviceConfig) "gym-workout-monthly-cost" else "gym-monthly-flagship"

    /**
     * A main-looper handler created on first use; onDestroyView removes everything queued on it.
     */
    public final val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** The base plan whose product the buy button asks for. */
    public val tagPlanId: String
        get() = basePlanId

    /** A scheduled retry: connects billing again when no attempt is pending. */
    public fun runScheduledTask() {
        startBillingConnection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-empty only while this view exists, since onDestroyView resets it to an empty string.
        AnalyticsState.exitAction = "exit_from_popup_sale_home"
        Log.e("TAG", "logPremiumAction: " + "start_pop_up_premium_sale_home")
        AnalyticsHelper.firebaseAnalytics.logEvent("start_pop_up_premium_sale_home", AnalyticsHelper.params)

        // Relies on the binding from onCreateView. Glide loads two drawable resources into the
        // banner and background image views.
        Glide.with(this.requireContext()).load(2131165946).into(this.binding!!.ivBanner)
        Glide.with(this.requireContext()).load(2131165761).into(this.binding!!.ivBgSale)

        val ivCloseReward = this.binding!!.ivCloseReward
        val requireContext = this.requireContext()
        com.facebook.appevents.j.E(com.facebook.appevents.j.I(requireContext), ivCloseReward)

        // The offer text is a format string resource filled with a second string resource.
        this.binding!!.tvOfferText.setText(this.getString(2131821351, this.getString(2131821877)))
        val viewBinding = this.binding!!
        val closeButton = viewBinding.ivCloseReward
        // The close button uses ClickHandler with kind 17, and the subscribe button uses the
        // dialog ClickHandler with kind 11, which also receives the binding.
        closeButton.setOnClickListener(ClickHandler(this, 17))
        val basePrice = viewBinding.tvOldPrice
        // Strike through the original price
        basePrice.setPaintFlags(basePrice.getPaintFlags() or 0x10)
        viewBinding.tvSubscribe.setOnClickListener(DialogClickHandler(11, viewBinding, this))
        // Called before the observers are registered. If an attempt is already pending, the call
        // does nothing.
        this.startBillingConnection()
        // All four observers are tied to the view lifecycle, so they stop receiving values when
        // the view is destroyed. PremiumObserver kinds 0 to 3 map, in order, to product details,
        // offer text, old price and network state.
        this.viewModel.productDetailsLiveData.observe(
            this.getViewLifecycleOwner(),
            ObserverWrapper(10, PremiumObserver(this, 0))
        )
        this.viewModel.premiumLiveData.observe(
            this.getViewLifecycleOwner(),
            ObserverWrapper(10, PremiumObserver(this, 1))
        )
        this.viewModel.salePriceLiveData.observe(
            this.getViewLifecycleOwner(),
            ObserverWrapper(10, PremiumObserver(this, 2))
        )
        this.viewModel.networkAvailableLiveData.observe(
            this.getViewLifecycleOwner(),
            ObserverWrapper(10, PremiumObserver(this, 3))
        )
        // Any earlier timer is cancelled first so only one countdown writes to the views. Each new
        // view restarts the full five minutes.
        this.countdownTimer?.cancel()
        val premiumCountdown = PremiumCountdown(this, 0)
        premiumCountdown.start()
        this.countdownTimer = premiumCountdown
    }
}
