/*
 * Implements a no-argument function whose work depends on kind, so one class serves as two
 * deferred actions of the detail screen. Kind 0 returns the binding, and every other kind returns
 * Unit after launching a screen.
 */
package app.workout.viewmodel

import android.content.Intent
import com.valledex.gymworkout.databinding.ActivityDetailTrainingBinding
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

/**
 * Deferred work of DetailTrainingActivity: kind 0 inflates the screen's binding,
 * any other kind opens SaveCustomTrainingActivity for the current training.
 */
class DetailTrainingLambda(
    private val activity: DetailTrainingActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ActivityDetailTrainingBinding.inflate(activity.layoutInflater)
            else -> {
                val launcher = activity.resultLauncher
                val intent = Intent(
                    activity,
                    SaveCustomTrainingActivity::class.java
                )
                // The extra reads viewModel.trainingExercise, which is lateinit, so this kind must
                // not run before the training is assigned.
                intent.putExtra("training_exercise", activity.viewModel.trainingExercise)
                // Launching through resultLauncher lets the activity receive the save screen's
                // result.
                launcher.launch(intent)
                Unit
            }
        }
    }
}
