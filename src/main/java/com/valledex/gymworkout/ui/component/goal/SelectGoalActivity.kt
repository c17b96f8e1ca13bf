/*
 * Lets the user pick one of four fixed goals, either during setup or when editing an existing
 * profile passed in the intent under "user_model". onCreate builds the goal list, chooses the mode
 * from whether that extra is present, and gives the adapter a click callback that stores the
 * picked goal's title text in selectedGoal. initData hooks the Next button so it saves that text
 * as temporary data and then runs ActionRouter with the binding and this activity. initViews sets
 * the content view from the same lazily inflated binding that onCreate configures.
 */
package com.valledex.gymworkout.ui.component.goal

import app.exercise.adapter.ActionRouter
import app.ui.progress.GoalMonthAdapter as GoalAdapter
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.setDebouncedClickListener
import com.valledex.gymworkout.data.model.Goal
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import databinding.SelectGoalBinding
import app.myprofile.MyProfileViewModel
import app.util2.gone

class SelectGoalActivity : SetupStepActivity() {
    private val binding by lazy { SelectGoalBinding.inflate(layoutInflater) }
    val viewModel: MyProfileViewModel by viewModels()
    /**
     * Holds the resolved title text of the chosen goal, not its index. In setup mode it stays
     * empty until a goal is clicked, so pressing Next first saves an empty string.
     */
    var selectedGoal = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each Goal starts unselected. The list order defines the index that the adapter passes
        // back to the click callbacks below.
        val goals = listOf(
            Goal(
                2131165840,
                2131821409,
                2131820982,
                false
            ),
            Goal(
                2131165822,
                2131821141,
                2131820980,
                false
            ),
            Goal(
                2131165789,
                2131821297,
                2131820979,
                false
            ),
            Goal(
                2131165920,
                2131821919,
                2131820983,
                false
            )
        )

        // API 33 added the typed getParcelableExtra overload, and older versions need the
        // deprecated untyped one. A null user means setup mode.
        val user: User? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("user_model", User::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("user_model")
        }

        binding.apply {
            if (user != null) {
                // Editing an existing profile: no setup-step header or progress
                toolbar.title = getString(2131821025)
                tvTitlePage.gone()
                tvMsg.gone()
                sbProgress.gone()
                tvNext.text = getString(2131821552)
                // Starts equal to the stored goal. Next stays disabled until a different title is
                // picked.
                selectedGoal = user.goal
                tvNext.isEnabled = false
                // Matching compares the resolved title text with user.goal. If nothing matches, no
                // item starts selected and viewModel.bmi is left unchanged.
                goals.forEachIndexed { index, goalItem ->
                    if (getString(goalItem.title) == user.goal) {
                        goalItem.selected = true
                        viewModel.bmi = index
                    }
                }
                rcvGoals.adapter = GoalAdapter(
                    viewModel,
                    this@SelectGoalActivity,
                    goals
                ) { item ->
                    selectedGoal = getString(goals[item as Int].title)
                    // Re-picking the stored goal disables Next again, so an edit can only be saved
                    // when it changes the goal.
                    tvNext.isEnabled = selectedGoal != user.goal
                }
            } else {
                rcvGoals.adapter = GoalAdapter(
                    viewModel,
                    this@SelectGoalActivity,
                    goals
                ) { item ->
                    selectedGoal = getString(goals[item as Int].title)
                }
            }
            rcvGoals.layoutManager = LinearLayoutManager(this@SelectGoalActivity)
        }
        setSupportActionBar(binding.toolbar)
    }

    override fun initData() {
        binding.tvNext.apply {
            setDebouncedClickListener {
                // Keeps the last picked title under KEY_TEMP_GOAL, then saves (edit) or moves on
                // to the muscle focus step (ActionRouter case 6).
                saveTempData(key = KEY_TEMP_GOAL, value = selectedGoal)
                ActionRouter(6, binding, this@SelectGoalActivity)()
            }
        }
    }

    override fun setupListeners() {
        // Do nothing
    }

    override fun initViews() {
        setContentView(binding.root)
    }
}
