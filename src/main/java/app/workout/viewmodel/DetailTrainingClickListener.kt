/*
 * Handles clicks on the detail training screen: a nonzero kind opens PracticeWorkoutsActivity with
 * the screen's training exercise, and kind 0 passes a DetailTrainingLambda of mode 1 to
 * ActivityHelper.runAction.
 */
package app.workout.viewmodel

import android.content.Intent
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import helper.ActivityHelper

class DetailTrainingClickListener(
    private val activity: DetailTrainingActivity,
    private val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when {
            // trainingExercise is read without the guard DetailTrainingResultHandler uses, so it
            // must be set before this click.
            kind != 0 -> activity.startActivity(Intent(activity, PracticeWorkoutsActivity::class.java).putExtra("training_exercise", activity.trainingExercise))
            else -> ActivityHelper.runAction(activity, true, DetailTrainingLambda(activity, 1))
        }
    }
}
