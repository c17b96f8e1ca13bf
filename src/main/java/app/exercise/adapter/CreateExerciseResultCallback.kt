package app.exercise.adapter

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity
import app.util2.IntentExtras
import app.imaging.CropTransformation
import app.imaging.RoundedCornersTransformation

class CreateExerciseResultCallback(
    val activity: CreateExerciseActivity,
    val caseIndex: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(o: Any?) {
        val b = activity
        when (caseIndex) {
            0 -> {
                val result = o as ActivityResult
                val o1 = CreateExerciseActivity.DEFAULT_VALUE
                // -1 is Activity.RESULT_OK. A cancelled result, missing data or a missing exercise
                // leaves this screen open.
                if (result.resultCode == -1) {
                    val b1 = result.data
                    if (b1 != null) {
                        val exercise: TrainingExercise?
                        if (Build.VERSION.SDK_INT >= 33) {
                            exercise = IntentExtras.getTrainingExercise(b1) as TrainingExercise?
                        } else {
                            exercise = b1.getParcelableExtra("training_exercise")
                        }
                        if (exercise != null) {
                            // Hands the saved exercise to this activity's caller under the same
                            // extra key, then closes.
                            b.setResult(-1, Intent().putExtra("training_exercise", exercise))
                            b.finish()
                        }
                    }
                }
            }
            else -> {
                val uri = o as Uri?
                val o1 = CreateExerciseActivity.DEFAULT_VALUE
                if (uri != null) {
                    try {
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION; persisting it keeps the stored
                        // URI readable later. If the provider refuses, the exception is logged and
                        // the URI is still used.
                        b.getContentResolver().takePersistableUriPermission(uri, 1)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    val s = uri.toString()
                    b.getViewModel().imageUri = s
                    // Corner radius is 8 dp in pixels, truncated: at density 2.75 that is 22 px.
                    com.bumptech.glide.b_2.b(b).e(b).l(s).v(CropTransformation(), RoundedCornersTransformation((8 * b.getResources().getDisplayMetrics().density).toInt())).D(b.getBinding().exerciseImage)
                }
            }
        }
    }
}
