/*
 * Shows the screen while a workout plan is generated for the `User` passed in the "user_model"
 * extra. onCreate reads that extra, starts `saveSetup` at most once per view model, and shows the
 * title with the user's goal in red. initObservers forwards `setupResult` and `saveDone` to
 * `CreateWorkCallback` with indices 0 and 1. Any running `animator` is released in onDestroy.
 */
package com.valledex.gymworkout.ui.component.creatework

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.base.BaseActivity
import kotlinx.coroutines.launch
import viewbinding.CreateWorkBinding
import app.creatework.CreateWorkCallback
import app.creatework.CreateWorkViewModel

class CreateWorkActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Whatever animator is held here is cancelled and cleared when the activity is destroyed.
     */
    var animator: ValueAnimator? = null

    /**
     * Lazy holder behind `binding`; the layout is inflated once, on first use.
     */
    val bindingDelegate = lazy {
        CreateWorkBinding.inflate(layoutInflater)
    }
    private val binding: CreateWorkBinding
        get() = bindingDelegate.value

    private val viewModel: CreateWorkViewModel by viewModels()

    var animating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed overload, and older versions use the deprecated one with
        // a cast; a missing extra yields null, and then neither setup nor the title runs.
        val receivedUser = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("user_model", User::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("user_model") as User?
        }
        receivedUser?.let { user ->
            viewModel.apply {
                // Generate the plan only once and only while none is loaded yet
                if (!isSaving && setupResult.value == null) {
                    // Set before launching so a recreated activity sharing this view model does
                    // not start a second save; a non-null `setupResult` also means the work is
                    // already done.
                    isSaving = true
                    viewModelScope.launch {
                        saveSetup(user)
                    }
                }
            }

            val fullText = getString(R.string.privacy_duration_days_you, user.goal)
            highlightSubstring(fullText, user.goal)
        }
    }

    override fun onDestroy() {
        animator?.apply {
            // Update listeners are removed first so no further frame callbacks reach views of the
            // destroyed activity.
            removeAllUpdateListeners()
            cancel()
        }
        animator = null
        super.onDestroy()
    }

    override fun initListeners() {}

    override fun setupContentView() {
        setContentView(binding.root)
    }

    override fun initObservers() {
        viewModel.apply {
            setupResult.observe(this@CreateWorkActivity, Observer(CreateWorkCallback(this@CreateWorkActivity, 0)))
            saveDone.observe(this@CreateWorkActivity, Observer(CreateWorkCallback(this@CreateWorkActivity, 1)))
        }
    }

    /**
     * Colors only the first occurrence of `substring`; if it is absent, the plain text is shown.
     * Example: "Goal: Lose weight" with "Lose weight" gives start 6 and end 17. An empty substring
     * gives a zero-length span that colors nothing.
     */
    fun highlightSubstring(fullText: String, substring: String) {
        val spannable = SpannableString(fullText)
        val start = fullText.indexOf(substring)
        if (start != -1) {
            val end = start + substring.length
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.textTitle.text = spannable
    }
}
