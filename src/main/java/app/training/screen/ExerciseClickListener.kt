/*
 * Click handler that launches the create-exercise activity through the fragment's activityLauncher
 * inside ActivityHelper.perform, whatever kind it was built with, so the result returns to
 * TrainingFragment's result callback.
 */
package app.training.screen

import helper.ActivityHelper
import android.content.Intent
import android.view.View
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity

/**
 * Kind 0 and every other kind open the same create-workout screen through
 * ActivityHelper.perform.
 */
class ExerciseClickListener(private val fragment: TrainingFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // requireActivity and requireContext throw if the fragment is detached when the
                // click arrives.
                ActivityHelper.perform(fragment.requireActivity(), true) {
                    fragment.activityLauncher.launch(Intent(fragment.requireContext(), CreateExerciseActivity::class.java))
                }
            }

            else -> {
                ActivityHelper.perform(fragment.requireActivity(), true) {
                    fragment.activityLauncher.launch(Intent(fragment.requireContext(), CreateExerciseActivity::class.java))
                }
            }
        }
    }

}
