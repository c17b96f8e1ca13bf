/*
 * Handles results of activities launched from the detail training screen. Kind 0 reads a
 * TrainingExercise from the returned intent and hands it back as this screen's result before
 * finishing. Any other kind reopens PracticeWorkoutsActivity on RESULT_OK, but only once
 * trainingExercise has been set.
 */
package app.workout.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.detailtraining.DetailTrainingActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity

class DetailTrainingResultHandler(
    private val activity: DetailTrainingActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(param: ActivityResult) {
        when (kind) {
            0 -> {}
            else -> {
                // trainingExercise is lateinit; only go on once it has been set
                val hasExercise = try {
                    activity.trainingExercise
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                // If trainingExercise is still unset, an OK result is dropped rather than
                // throwing.
                if (param.resultCode == Activity.RESULT_OK && hasExercise) {
                    activity.startActivity(Intent(activity, PracticeWorkoutsActivity::class.java).putExtra("training_exercise", activity.trainingExercise))
                }
                return
            }
        }
        // Only kind 0 reaches this point, and a missing intent or extra leaves the screen open.
        if (param.resultCode == Activity.RESULT_OK) {
            param.data?.let {
                val exercise: TrainingExercise? = when {
                    // API 33 and later use the typed lookup; older versions fall back to the
                    // deprecated untyped call.
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU -> it.getParcelableExtra("training_exercise", TrainingExercise::class.java)
                    else -> @Suppress("DEPRECATION") it.getParcelableExtra("training_exercise")
                }
                // The exercise goes back under RESULT_CANCELED, so the caller must read the extra
                // instead of checking for RESULT_OK.
                exercise?.let { activity.setResult(Activity.RESULT_CANCELED, Intent().putExtra("training_exercise", it)); activity.finish() }
            }
        }
    }
}
