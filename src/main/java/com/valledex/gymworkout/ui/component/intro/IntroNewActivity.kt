package com.valledex.gymworkout.ui.component.intro

import android.os.Bundle
import androidx.core.content.ContextCompat
import click.ScreenClickListener
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.IntroNewBinding
import intro.IntroNewActivityValues
import intro.IntroNewTimer
import intronew.IntroNewAdapter
import pager.PageChangeCallbacks
import utils.WindowUtils

class IntroNewActivity : BaseActivity() {

    private val bindingLazy = lazy(IntroNewActivityValues(this, 0))
    private val timerLazy = lazy(IntroNewActivityValues(this, 1))
    private val adapterLazy = lazy(IntroNewActivityValues(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        WindowUtils.applyFullScreenLayout(window)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        val binding = binding()
        // The same lazy instance is used for the adapter and for itemCount, so the page count
        // matches what the pager shows.
        binding.viewPager.adapter = adapterLazy.value as IntroNewAdapter
        val itemCount = (adapterLazy.value as IntroNewAdapter).itemCount
        val viewPager = binding.viewPager
        // Every page stays in memory. An adapter with no items would make ViewPager2 throw here.
        viewPager.offscreenPageLimit = itemCount
        binding.dotsIndicator.attachTo(binding().viewPager)
        viewPager.registerOnPageChangeCallback(PageChangeCallbacks(4, this, binding))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer with the activity. This creates the timer first if it was never read.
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
     * This screen observes no view model data.
     */
    override fun initObservers() {}

    fun binding(): IntroNewBinding {
        return bindingLazy.value as IntroNewBinding
    }

    fun timer(): IntroNewTimer {
        return timerLazy.value as IntroNewTimer
    }
}
