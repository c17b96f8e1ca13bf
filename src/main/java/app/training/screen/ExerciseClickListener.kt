package app.training.screen

import helper.ActivityHelper
import android.content.Intent
import android.view.View

/**
 * Kind 0 and every other kind launch the same ACTION_NEW_EXERCISE intent through
 * ActivityHelper.perform.
 */
class ExerciseClickListener(private val fragment: TrainingFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                ActivityHelper.perform(fragment.requireActivity(), true) {
                    fragment.activityLauncher.launch(Intent(AppConstants.ACTION_NEW_EXERCISE))
                }
            }

            else -> {
                ActivityHelper.perform(fragment.requireActivity(), true) {
                    fragment.activityLauncher.launch(Intent(AppConstants.ACTION_NEW_EXERCISE))
                }
            }
        }
    }

}
