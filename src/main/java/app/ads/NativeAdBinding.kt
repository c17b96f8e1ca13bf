/*
 * Serves as a load listener that renders one native ad into a host activity, and through its other
 * constructors as a view binding over layouts. Each constructor fills the same nine Any fields
 * with different types plus a mode number, and the methods cast the fields back. A method
 * therefore works only on instances whose constructor stored the types it expects. onAdLoaded and
 * onAdFailedToLoad need the mode 0 constructor, and getRoot needs a ConstraintLayout host, which
 * mode 2 and the bind-built instance supply. bind checks each required child view in turn before
 * it builds an instance.
 */
package app.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import java.util.ArrayList
import bindings.BindingData
import app.nativead.NativeAdListener
import androidx.viewbinding.ViewBinding
import com.valledex.gymworkout.R
import app.view.ViewFinder
import app.task.TaskRunner

internal class NativeAdBinding : NativeAdListener, ViewBinding {

    /**
     * Selects how the untyped fields below are read; the bind factory stores 4, and getRoot treats
     * every value the same way.
     */
    private val mode: Int
    /**
     * Typed Any because each constructor stores something different here: an Activity in mode 0, a
     * list in mode 1 and a ConstraintLayout in mode 2.
     */
    private val host: Any
    private val loader: Any
    private val adView: Any
    /**
     * In mode 0 this is the ad unit string that is logged on failure and handed to the render task
     * as its placement; in the bind-built instance it holds an ImageView.
     */
    private val adUnitId: Any
    private val placement: Any
    private val container: Any
    private val shimmerLayout: Any
    /**
     * In mode 0 this view goes to the render task, which adds it to the container once the ad is
     * bound.
     */
    private val fallbackView: Any

    /** Mode 0: load callback that renders a single native ad into its container. */
    constructor(
        host: Activity,
        loader: NativeAdsUtil2,
        adView: NativeAdView,
        adUnitId: String,
        container: FrameLayout,
        fallbackView: View,
        shimmerLayout: ShimmerFrameLayout,
        placement: String
    ) {
        mode = 0
        this.host = host
        this.loader = loader
        this.adView = adView
        this.adUnitId = adUnitId
        this.container = container
        this.fallbackView = fallbackView
        this.shimmerLayout = shimmerLayout
        this.placement = placement
    }

    /** Mode 1: holds strings, a list and binding data. */
    constructor(
        adUnitId: String,
        placement: String,
        host: ArrayList<*>,
        loader: String,
        adView: String,
        container: String,
        fallbackView: String,
        shimmerLayout: BindingData
    ) {
        mode = 1
        this.adUnitId = adUnitId
        this.placement = placement
        this.host = host
        this.loader = loader
        this.adView = adView
        this.container = container
        this.fallbackView = fallbackView
        this.shimmerLayout = shimmerLayout
    }

    /** Mode 2: view binding with a button, text field, scroll view, group, image and list. */
    constructor(
        host: ConstraintLayout,
        loader: Button,
        adView: EditText,
        adUnitId: NestedScrollView,
        placement: BindingData,
        container: Group,
        fallbackView: ImageView,
        shimmerLayout: RecyclerView
    ) {
        this.mode = 2
        this.host = host
        this.loader = loader
        this.adView = adView
        this.adUnitId = adUnitId
        this.placement = placement
        this.container = container
        this.fallbackView = fallbackView
        this.shimmerLayout = shimmerLayout
    }

    /** View binding built by [bind]; the mode is passed in. */
    constructor(
        host: ConstraintLayout,
        loader: View,
        adView: View,
        adUnitId: View,
        placement: TextView,
        container: TextView,
        shimmerLayout: TextView,
        fallbackView: View,
        mode: Int
    ) {
        this.mode = mode
        this.host = host
        this.loader = loader
        this.adView = adView
        this.adUnitId = adUnitId
        this.placement = placement
        this.container = container
        this.shimmerLayout = shimmerLayout
        this.fallbackView = fallbackView
    }

    companion object {
        /**
         * Looks up seven child views of view in a fixed order and builds a mode 4 binding from
         * them; view itself must be a ConstraintLayout, or the cast fails.
         */
        @JvmStatic
        fun bind(view: View): NativeAdBinding {
            // missingId always names the lookup in progress, so a null result reports that ID; for
            // example, if both EditTexts are found but btnAdPlayPause is not, the message names
            // btnAdPlayPause.
            var missingId = R.id.adCallbacks
            val firstEdit = ViewFinder.findChild(R.id.adCallbacks, view) as EditText?
            if (firstEdit != null) {
                missingId = R.id.adManagerPlacement
                val secondEdit = ViewFinder.findChild(R.id.adManagerPlacement, view) as EditText?
                if (secondEdit != null) {
                    missingId = R.id.btnAdPlayPause
                    val imageView = ViewFinder.findChild(R.id.btnAdPlayPause, view) as ImageView?
                    if (imageView != null) {
                        missingId = R.id.progressAndTime
                        val titleView = ViewFinder.findChild(R.id.progressAndTime, view) as TextView?
                        if (titleView != null) {
                            missingId = R.id.resetFeatureList
                            val subtitleView = ViewFinder.findChild(R.id.resetFeatureList, view) as TextView?
                            if (subtitleView != null) {
                                missingId = R.id.btnPickImages
                                val actionView = ViewFinder.findChild(R.id.btnPickImages, view) as TextView?
                                if (actionView != null) {
                                    missingId = R.id.resetToDefaultButton
                                    val divider = ViewFinder.findChild(R.id.resetToDefaultButton, view) as View?
                                    if (divider != null) {
                                        // The found views are passed by position, so they land in
                                        // fields named for the ad case: the first EditText in
                                        // loader, the ImageView in adUnitId and the last view in
                                        // fallbackView.
                                        return NativeAdBinding(
                                            view as ConstraintLayout,
                                            firstEdit,
                                            secondEdit,
                                            imageView,
                                            titleView,
                                            subtitleView,
                                            actionView,
                                            divider,
                                            4
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; the resource name turns the numeric ID
            // into a readable one for the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun onAdLoaded(ad: hr1) {
        // Renders only while the activity is alive; otherwise the ad is destroyed at once, since
        // no screen will show it.
        val activity = host as Activity
        val isDestroyed = activity.isDestroyed
        if (!isDestroyed && !activity.isFinishing) {
            val fallback = fallbackView as View
            val shimmer = shimmerLayout as ShimmerFrameLayout
            val manager = loader as NativeAdsUtil2
            val adView = adView as NativeAdView
            val screenCode = adUnitId as String
            val adContainer = container as FrameLayout
            // Rendering touches views, so it is posted to the UI thread; the fallback view goes in
            // as the layout the task adds to the container, and the ad unit string goes in where
            // the task expects a placement.
            activity.runOnUiThread(NativeAdRenderTask(manager, activity, ad, adView, screenCode, adContainer, fallback, shimmer))
            // The event callback is set after the render task is posted, with this instance's
            // placement string and variant 1.
            ad.setAdEventCallback(AdEventCallback(ad, placement as String, activity, 1))
        } else {
            ad.destroy()
        }
    }

    /**
     * Every mode returns host as a ConstraintLayout, so calling this on a mode 0 or mode 1
     * instance throws ClassCastException.
     */
    override fun getRoot(): View {
        return when (mode) {
            2 -> host as ConstraintLayout
            3 -> host as ConstraintLayout
            else -> host as ConstraintLayout
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val activity = host as Activity
        // When the activity is already gone, nothing is logged or posted.
        if (!activity.isDestroyed && !activity.isFinishing) {
            Log.e("NativeAdsUtil", "onAdFailedToLoad: " + (adUnitId as String) + " " + adError)
            // The error and the shimmer layout are handed to TaskRunner with code 11 on the UI
            // thread.
            activity.runOnUiThread(TaskRunner(11, adError, shimmerLayout as ShimmerFrameLayout))
        }
    }
}
