/*
 * Runs the feedback screen, where the user picks from seven preset reasons, types free text and
 * attaches images that show in a horizontal list. The preset options, the text box and the send
 * button each get listener objects that are handed the shared binding, and all option listeners
 * also get the full `sections` list. The send button starts disabled. Images are picked through a
 * content-picker launcher. The view model's `toggleState` and `images` LiveData are observed for
 * as long as the activity's lifecycle allows.
 */
package com.valledex.gymworkout.ui.component.feedback

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.exercise.adapter.ActionClickListener
import app.exercise.adapter.ObserverWrapper
import app.feedback.FeedbackCallback
import app.feedback.FeedbackViewModel
import app.feedback.PhotoAdapter
import app.list.ActionHandler
import app.ui.dialog.FeedbackOptionClickListener
import B0.w_2
import com.valledex.gymworkout.ui.base.BaseActivity
import com.facebook.appevents.j
import databinding.ActivityFeedbackBinding
import extensions.EditTextExtensions
import helper.ActivityHelper

class FeedbackActivity : BaseActivity() {

    /**
     * Activity-scoped view model, shared with the photo adapter so both work on the same instance.
     */
    val viewModel by viewModels<FeedbackViewModel>()
    /**
     * Lazy, so `onCreate`, `initViews` and every listener share one binding, inflated on first
     * access.
     */
    val binding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }

    val feedbackAdapter by lazy { PhotoAdapter(viewModel) }

    /**
     * Registered as a property initializer, which is during construction and before the activity
     * is started, as `registerForActivityResult` requires; `GetContent` delivers a Uri, or null
     * when the user cancels.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), w_2(this, 20)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        j.u(this)
        j.D(window)
        j.F(binding.toolbar, j.I(this))

        binding.apply {
            // The send button starts disabled and dimmed to 30% opacity.
            tvSend.isEnabled = false
            tvSend.alpha = 0.3f
            setSupportActionBar(toolbar)

            rcvFeedback.apply {
                adapter = feedbackAdapter
                layoutManager = LinearLayoutManager(
                    this@FeedbackActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // Tells the RecyclerView that adapter changes never resize the list itself, so it
                // can skip a full relayout on each change.
                setHasFixedSize(true)
            }
        }

    }

    companion object {
        /** Read by each branch of FeedbackLambda, like the DEFAULT_* codes of the other screens. */
        const val defaultCode = 0
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun handleBackPress(): Boolean {
        // `finish` runs only inside the ad helper's callback, while this method still returns the
        // base result at once.
        ActivityHelper.showInterAdsByTime(this, true) {
            finish()
        }
        return super.handleBackPress()
    }

    override fun initData() {
        binding.apply {
            // Seven options indexed 0 to 6, with "Others" last; every `first` must be a TextView
            // because it is cast below.
            val sections = listOf(
                Pair(section1, "Not enough exercise variety"),
                Pair(section2, "Exercise instructions are unclear"),
                Pair(section3, "Too many steps to log a workout"),
                Pair(section4, "Difficulty level doesn’t match my fitness level"),
                Pair(section5, "Layout design feels confusing"),
                Pair(section6, "Too many ads interruptions"),
                Pair(tvOthers, "Others")
            )


            EditTextExtensions.onTextChanged(edtFeedback, ActionHandler(binding, 2)::invoke)

            // Each option gets its own listener holding its pair, its index and the whole list, so
            // a click can also act on the other options.
            sections.forEachIndexed { index, contin ->
                contin.run {
                    (first as TextView).setOnClickListener(
                        FeedbackOptionClickListener(
                            contin,
                            index,
                            sections,
                            binding
                        )
                    )
                }
            }

            tvSend.setOnClickListener(ActionClickListener(this@FeedbackActivity, sections, binding, 10))
        }
    }

    override fun setupListeners() {
        // The two observers differ only in the callback's second argument, 0 for toggle state and
        // 1 for images.
        viewModel.toggleState.observe(this, ObserverWrapper(7, FeedbackCallback(this, 0)))
        viewModel.images.observe(this, ObserverWrapper(7, FeedbackCallback(this, 1)))
    }
}
