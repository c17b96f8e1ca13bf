/*
 * Shows the fitness-level setup step as a vertical single-choice list of three levels, with a
 * debounced Next button. Picks go to an `ActionHandler` built on the binding with code 7. Next
 * routes through `ActionRouter` with code 4.
 */
package com.valledex.gymworkout.ui.component.fitnesslevel

import app.list.ActionHandler as a_2
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.exercise.adapter.ActionRouter
import app.ui.dialog.ExerciseCatalog
import com.valledex.gymworkout.data.model.FitnessLevel
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity
import databinding.FitnessLevelBinding
import app.equipment.SingleChoiceAdapter as FitnessLevelAdapter
import app.util.setDebouncedClickListener

class FitnessLevelActivity : SetupStepActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Inflated on first access and reused by `initViews` and `onCreate`.
     */
    private val binding by lazy {
        FitnessLevelBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches the exercise catalog; the value itself is not used here
        ExerciseCatalog
        // Every level starts with its last flag false, so no entry begins selected; the three
        // integers are resource references passed through unchanged.
        val fitnessLevels = listOf(
            FitnessLevel(2131165725, 2131820674, 2131821217, false),
            FitnessLevel(2131165821, 2131821130, 2131821361, false),
            FitnessLevel(2131165712, 2131820834, 2131821360, false)
        )
        binding.apply {
            setSupportActionBar(toolbar)
            // The third argument is the pick callback; it receives the binding, so it can update
            // views such as the Next button.
            val adapter = FitnessLevelAdapter(
                this@FitnessLevelActivity,
                fitnessLevels,
                a_2(binding, 7)
            )
            rcvFittened.apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(
                    this@FitnessLevelActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
        }
    }

    override fun setupListeners() {
    }

    override fun initData() {
        binding.apply {
            tvNext.apply {
                // Debounced, so rapid repeated taps do not fire the router more than once.
                setDebouncedClickListener(
                    ActionRouter(4, binding, this@FitnessLevelActivity)
                )
            }
        }
    }
}
