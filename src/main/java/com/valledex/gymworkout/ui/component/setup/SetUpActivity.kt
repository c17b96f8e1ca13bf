package com.valledex.gymworkout.ui.component.setup

import android.os.Bundle
import androidx.activity.viewModels
import com.valledex.gymworkout.ui.base.BaseActivity
import databinding.ActivitySetUpBinding
import helper.ActivityHelper
import setup.SetUpViewModel

/**
 * The SetUpActivity hosts the multi-step setup flow. It shows the pages in a ViewPager2
 * and follows the current step published by the ViewModel.
 */
class SetUpActivity : BaseActivity() {
    companion object {
        const val START_POSITION = 0

        /**
         * Shows the progress and title of a step, then moves the pager to that step.
         */
        @JvmStatic
        fun bindStep(
            binding: ActivitySetUpBinding,
            activity: SetUpActivity,
            index: Int,
            progress: Int,
            titleRes: Int,
        ) {
            // Progress and title change at once. Only the page switch goes through
            // ActivityHelper.proceed.
            binding.progressBar.progress = progress
            binding.tvTitle.text = activity.getString(titleRes)
            ActivityHelper.proceed(activity, false) {
                binding.viewPager.currentItem = index
            }
        }
    }

    private val viewModel: SetUpViewModel by viewModels()
    /**
     * Inflated on first access, so the toolbar set up in onCreate and the root attached later in
     * initViews come from the same instance.
     */
    private val binding by lazy { ActivitySetUpBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)

        // navigation support for back button action
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // disable manual swipe to force navigation through UI controls
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.setOffscreenPageLimit(-1)
    }

    override fun onSupportNavigateUp(): Boolean {
        ActivityHelper.proceed(this, false) { finish() }
        return true
    }

    override fun initData() {
        // no-op
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun setupListeners() {
        with(binding) {
            // The activity is the lifecycle owner, so steps posted while it is stopped are
            // delivered when it starts again.
            viewModel.currentStep.observe(this@SetUpActivity) { step ->
                // update UI
                bindStep(this, this@SetUpActivity, step.position, step.progress, step.titleRes)
            }
        }
    }
}
