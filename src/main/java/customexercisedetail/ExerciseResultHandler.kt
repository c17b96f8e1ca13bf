/*
 * Handles an activity result returned to the custom workout detail screen and acts only on
 * RESULT_OK. Kind 1 reads the edited TrainingExercise from the returned intent and hands it to
 * showTraining. Every other kind opens PracticeWorkoutsActivity with the view model's current
 * workout, but only when checkPremiumUser passes.
 */
package customexercisedetail

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity

/**
 * Results of the custom workout detail: kind 1 takes the workout edited in the save screen, any
 * other kind (the paywall) starts the practice once premium was bought.
 */
class ExerciseResultHandler(
    private val activity: DetailCustomExerciseActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result is dropped for every kind, so the screen keeps what it
        // already shows.
        if (result.resultCode != Activity.RESULT_OK) return
        when (kind) {
            1 -> {
                val data = result.data ?: return
                // API 33 added the class-typed getParcelableExtra, so older versions fall back to
                // the deprecated untyped form.
                val exercise: TrainingExercise? = if (Build.VERSION.SDK_INT >= 33) {
                    data.getParcelableExtra("training_exercise", TrainingExercise::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getParcelableExtra("training_exercise")
                }
                // A result without the extra changes nothing.
                exercise?.let { activity.showTraining(it) }
            }
            else -> if (activity.checkPremiumUser()) {
                // The workout goes out under the same training_exercise key that the save screen
                // uses to send it back.
                activity.startActivity(
                    Intent(activity, PracticeWorkoutsActivity::class.java)
                        .putExtra("training_exercise", activity.viewModel.trainingExercise)
                )
            }
        }
    }
}
