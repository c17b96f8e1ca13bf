package com.valledex.gymworkout.ui.component.intro

import app.ads.NativeAdsUtilHolder
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.IntroBinding
import app.list.ActionHandler
import app.config.RemoteConfig
import app.intro.IntroSupplier as IntroActivityValues
import app.intro.IntroClickHandler
import intro.IntroConfigValues
import intro.IntroTapListener
import intro.IntroTimer
import app.intro.IntroViewModel
import app.exercise.adapter.ObserverWrapper
import ui.pager.PageChangeHandler as PageChangeCallbacks
import utils.WindowUtils

/**
 * Intro screen: pages shown in a ViewPager2 with a dots indicator.
 */
class IntroActivity : BaseActivity() {

    /**
     * Created on first use and then shared, so initContentView, onCreate and updateNextButton all
     * work on the same inflated views.
     */
    private val bindingLazy = lazy(IntroActivityValues(this, 0))

    private val viewModel: IntroViewModel by viewModels()

    /**
     * Both config values are read once per activity instance and then kept, even if their source
     * changes later.
     */
    private val adsCaseLazy = lazy(IntroConfigValues(0))
    private val nextCaseLazy = lazy(IntroConfigValues(1))
    private val originalConstraintsLazy = lazy(IntroActivityValues(this, 2))
    private val timerLazy = lazy(IntroActivityValues(this, 3))
    private val introOptionLazy = lazy(IntroActivityValues(this, 4))
    private val pagerAdapterLazy = lazy(IntroActivityValues(this, 5))

    fun adsCase(): Long {
        return (adsCaseLazy.value as Number).toLong()
    }

    fun timer(): IntroTimer {
        return timerLazy.value as IntroTimer
    }

    fun isIntroOptionEnabled(): Boolean {
        return introOptionLazy.value as Boolean
    }

    /** The binding, as a property for the click and page handlers. */
    val binding: IntroBinding
        get() = binding()

    /** The pager adapter, as a property for ActionHandler 14. */
    val pagerAdapter: FragmentStateAdapter
        get() = pagerAdapter()

    /** The timer that moves the intro on (or enables the rating page's continue button). */
    val autoAdvanceTimer: IntroTimer
        get() = timer()

    /** The next-button case (IntroConfigValues 1) that the page handler lays the page out by. */
    val defaultPage: Long
        get() = (nextCaseLazy.value as Number).toLong()

    /** Whether the intro shows its native ads (Remote Config is_show_native_intro). */
    fun isNextEnabled(): Boolean = RemoteConfig.getInstance().getBoolean("is_show_native_intro")

    /** The same condition under the name ActionHandler 14 uses. */
    fun canShowAds(): Boolean = isNextEnabled()

    /** Premium users see no ads. */
    val isAdHidden: Boolean
        get() = isPremium

    /** 1 while the intro has never been completed (first launch), 2 after that. */
    fun getLaunchCount(): Long =
        if (getSharedPreferences("app_shared_preference", MODE_PRIVATE).getBoolean("set_intro", false)) 2L else 1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        WindowUtils.applyFullScreenLayout(window)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // Creates the saved copy of the layout's constraints before they are changed
        originalConstraintsLazy.value
        val binding = binding()
        binding.viewPager.adapter = pagerAdapter()
        val itemCount = pagerAdapter().itemCount
        val viewPager = binding.viewPager
        // Keeps every page alive so pages are not rebuilt while swiping. ViewPager2 throws for a
        // limit below 1, so an empty adapter would fail here.
        viewPager.offscreenPageLimit = itemCount
        binding.dotsIndicator.attachTo(binding().viewPager)
        viewPager.registerOnPageChangeCallback(PageChangeCallbacks(3, this, binding))
        // Runs once so the next button and arrow match tvNext's visibility from the start.
        updateNextButton(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so the timer cannot fire after the activity is gone. If the timer was never
        // used, this call creates it first.
        timer().cancel()
    }

    override fun onResume() {
        super.onResume()
        // Ads load only when adsCase is 1. Both slots load again on every resume.
        if (adsCase() == 1L) {
            val nativeAds = NativeAdsUtilHolder.instance
            nativeAds.showScreenAd(this, binding().layoutNative.root, "screen_intro")
            nativeAds.showScreenAd(this, binding().layoutNativeSecond.root, "screen_intro_second")
        }
    }

    override fun initEvents() {
        val binding = binding()
        binding.nextButton.setOnClickListener(IntroClickHandler(this, binding))
        // The rating page's continue button takes the same step as Next.
        val secondaryClickListener = IntroClickHandler(this, binding)
        binding.tvNextNew.setOnClickListener(secondaryClickListener)
        val tapListener = IntroTapListener(this, binding)
        binding.tvNext.setOnClickListener(tapListener)
    }

    override fun initContentView() {
        setContentView(binding().root)
    }

    override fun initObservers() {
        val viewModel = viewModel
        val introModel = viewModel.events
        val handler = ActionHandler(this, viewModel)
        introModel.observe(this, ObserverWrapper(16, handler))
    }

    fun pagerAdapter(): FragmentStateAdapter {
        return pagerAdapterLazy.value as FragmentStateAdapter
    }

    fun binding(): IntroBinding {
        return bindingLazy.value as IntroBinding
    }

    companion object {

        /** The same layout update under the name the page handler uses. */
        @JvmStatic
        fun updateNavigationLayout(activity: IntroActivity) = updateNextButton(activity)

        /**
         * Shows the next button and arrow only while the "next" text is visible and,
         * when the arrow is enabled, moves the next views from the saved constraints.
         */
        @JvmStatic
        fun updateNextButton(activity: IntroActivity) {
            // When nextCase is 0, the arrow stays hidden and the layout's constraints are left as
            // they are.
            val nextCase = (activity.nextCaseLazy.value as Number).toLong()
            val nextButton: View = activity.binding().nextButton
            val tvNext: View = activity.binding().tvNext
            // The button is VISIBLE only while tvNext is VISIBLE. Both INVISIBLE and GONE on
            // tvNext give GONE here.
            nextButton.visibility = if (tvNext.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            val ivNextArrow: View = activity.binding().ivNextArrow
            var arrowVisibility = View.GONE
            if (nextCase != 0L) {
                if (activity.binding().tvNext.visibility == View.VISIBLE) {
                    arrowVisibility = View.VISIBLE
                }
            }
            ivNextArrow.visibility = arrowVisibility
            if (nextCase != 0L) {
                val binding = activity.binding()
                val constraintSet = ConstraintSet()
                // Starts from the saved copy on every call, so repeated calls never stack edits.
                // When tvNext is not visible, the original constraints are put back unchanged.
                constraintSet.clone(activity.originalConstraintsLazy.value as ConstraintSet)
                if (binding.tvNext.visibility == View.VISIBLE) {
                    val horizontalMargin = activity.resources.getDimensionPixelSize(2131099724)
                    val bottomMargin = activity.resources.getDimensionPixelSize(2131099691)
                    constraintSet.clear(2131297134, ConstraintSet.START)
                    constraintSet.connect(2131297134, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
                    constraintSet.connect(2131297134, ConstraintSet.BOTTOM, 2131297556, ConstraintSet.TOP, bottomMargin)
                    constraintSet.clear(2131296575, ConstraintSet.END)
                    constraintSet.connect(2131296575, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
                    // Top and bottom both attach to the same view, and with a 0.5 bias this view
                    // is centred vertically on it.
                    constraintSet.connect(2131296575, ConstraintSet.TOP, 2131297134, ConstraintSet.TOP, 0)
                    constraintSet.connect(2131296575, ConstraintSet.BOTTOM, 2131297134, ConstraintSet.BOTTOM, 0)
                    constraintSet.setVerticalBias(2131296575, 0.5f)
                    binding.tvNext.includeFontPadding = false
                }
                constraintSet.applyTo(binding.clContent)
            }
        }
    }
}
