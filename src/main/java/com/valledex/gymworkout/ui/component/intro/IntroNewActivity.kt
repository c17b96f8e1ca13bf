/*
 * Hosts a paged intro: a ViewPager2 with a dots indicator, a Next button and a timer. Binding,
 * timer and adapter are each built once, on first use, from IntroNewActivityValues cases 0, 1 and
 * 2, so binding() and timer() return the same objects on every call. onCreate fits the window to
 * the full screen, fills the pager and registers PageChangeHandler case 4. Next goes to
 * ClickHandler case 18, and onDestroy cancels the timer.
 */
package com.valledex.gymworkout.ui.component.intro

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.ui.dialog.ClickHandler as ScreenClickListener
import androidx.activity.viewModels
import app.intro.IntroViewModel
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.IntroNewBinding
import app.intro.IntroNewSupplier as IntroNewActivityValues
import intro.IntroTimer as IntroNewTimer
import app.intro.adapter.IntroNewViewPageAdapter as IntroNewAdapter
import ui.pager.PageChangeHandler as PageChangeCallbacks
import utils.WindowUtils

class IntroNewActivity : BaseActivity() {

    private val bindingLazy = lazy(IntroNewActivityValues(this, 0))
    private val timerLazy = lazy(IntroNewActivityValues(this, 1))
    private val adapterLazy = lazy(IntroNewActivityValues(this, 2))

    /** The intro's view model, kept as a lazy that ClickHandler 18 reads (viewModel.value). */
    val viewModel = viewModels<IntroViewModel>()

    /** The binding, as a property for the page handler. */
    val binding: IntroNewBinding
        get() = binding()

    /** The timer that moves the intro on (or enables the rating page's Next). */
    val autoAdvanceTimer: IntroNewTimer
        get() = timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        WindowUtils.applyFullScreenLayout(window)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        val binding = binding()
        binding.viewPager.adapter = adapterLazy.value as IntroNewAdapter
        // Setting the limit to the page count keeps every page alive once it is created. The
        // adapter must report at least one page, because ViewPager2 rejects a limit of 0.
        val itemCount = (adapterLazy.value as IntroNewAdapter).itemCount
        val viewPager = binding.viewPager
        viewPager.offscreenPageLimit = itemCount
        binding.dotsIndicator.attachTo(binding().viewPager)
        viewPager.registerOnPageChangeCallback(PageChangeCallbacks(4, this, binding))
    }

    override fun onDestroy() {
        super.onDestroy()
        // If nothing used the timer before, timer() creates it here, so cancel always has an
        // object to act on.
        timer().cancel()
    }

    override fun initEvents() {
        val binding = binding()
        binding.btnNext.setOnClickListener(ScreenClickListener(18, binding, this))
    }

    override fun initContentView() {
        setContentView(binding().root)
    }

    /**
     * No LiveData is observed on this screen.
     */
    override fun initObservers() {}

    fun binding(): IntroNewBinding {
        return bindingLazy.value as IntroNewBinding
    }

    fun timer(): IntroNewTimer {
        return timerLazy.value as IntroNewTimer
    }
}
