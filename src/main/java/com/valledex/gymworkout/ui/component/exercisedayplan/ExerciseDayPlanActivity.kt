/*
 * Shows the exercises of a Workout, passed as a Serializable "workout" extra, in a list under a
 * collapsing app bar. onCreate creates the adapter, puts the workout's exercises into
 * viewModel.state and attaches ChartUpdateAction to the app bar's offset changes. setupListeners
 * observes state and passes each list to ActionHandler(this, 6). When the extra is absent, state
 * is left as it was.
 */
package com.valledex.gymworkout.ui.component.exercisedayplan

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.Workout
import com.valledex.gymworkout.ui.base.BaseActivity
import app.list.ActionHandler
import app.ui.dialog.WorkoutDiffCallback
import com.valledex.gymworkout.databinding.ExerciseDayPlanLayoutBinding
import dayplan.ChartUpdateAction
import dayplan.ExerciseDayPlanAdapter
import dayplan.ExerciseDayPlanViewModel

class ExerciseDayPlanActivity : BaseActivity() {

    private val binding by lazy { ExerciseDayPlanLayoutBinding.inflate(layoutInflater) }
    var adapter: ExerciseDayPlanAdapter? = null
    private val viewModel: ExerciseDayPlanViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = this.getColor(R.color.md_theme_primary_container)
        // Built with WorkoutDiffCallback(0); its context is assigned by hand right after
        // construction.
        adapter = ExerciseDayPlanAdapter(WorkoutDiffCallback(0)).apply { this.context = this@ExerciseDayPlanActivity }
        val workout = intent.getSerializableExtra("workout") as Workout?
        workout?.let { viewModel.state.value = it.workoutExercises }

        binding.apply {
            rvExercises.adapter = adapter
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            // The toolbar layout fades to white when the app bar collapses.
            toolbarLayout.setContentScrimColor(this@ExerciseDayPlanActivity.getColor(R.color.white))
            // Receives this activity and the binding, and runs on every vertical offset change of
            // the app bar.
            val offsetChangedListener = ChartUpdateAction(this@ExerciseDayPlanActivity, this)
            appbar.addOnOffsetChangedListener(offsetChangedListener)
        }
    }

    override fun initViews() {
        setContentView(binding.root)
    }

    override fun initData() {
        binding.apply {
        }
    }

    override fun setupListeners() {
        // State is set in onCreate before this observer is added; the observer still receives that
        // latest value once the activity becomes active.
        viewModel.state.observe(this, Observer {
            ActionHandler(this, 6).invoke(it)
        })

    }

}
