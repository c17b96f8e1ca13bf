/*
 * Receives activity results for CreateExerciseActivity, with caseIndex choosing how the result is
 * read. Case 0 takes an ActivityResult from a child screen. When that result carries a training
 * exercise, the activity returns it as its own result and closes. Any other index takes a picked
 * content Uri, keeps access to it, stores it on the view model and shows it in the exercise image.
 */
package app.exercise.adapter

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CreateExerciseResultCallback(
    val activity: CreateExerciseActivity,
    val caseIndex: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(o: Any?) {
        val b = activity
        when (caseIndex) {
            0 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK. A cancelled result, or one with no data or no extra,
                // is ignored and the activity stays open.
                if (result.resultCode == -1) {
                    val b1 = result.data
                    if (b1 != null) {
                        // API 33 added the typed getParcelableExtra overload, and older versions
                        // use the untyped one.
                        val exercise: TrainingExercise?
                        if (Build.VERSION.SDK_INT >= 33) {
                            exercise = b1.getParcelableExtra("training_exercise", TrainingExercise::class.java)
                        } else {
                            exercise = b1.getParcelableExtra("training_exercise")
                        }
                        if (exercise != null) {
                            b.setResult(-1, Intent().putExtra("training_exercise", exercise))
                            b.finish()
                        }
                    }
                }
            }
            else -> {
                val uri = o as Uri?
                if (uri != null) {
                    try {
                        // Flag 1 is the read grant, made persistent so the Uri stays readable
                        // later. A provider without persistable grants throws SecurityException,
                        // which is only logged, and the image is still stored and shown.
                        b.getContentResolver().takePersistableUriPermission(uri, 1)
                    } catch (e: SecurityException) {
                        e.printStackTrace()
                    }
                    val s = uri.toString()
                    b.viewModel.imageUri = s
                    // The corner radius is 8 dp converted to pixels and truncated. For example,
                    // density 2.75 gives 22 px.
                    Glide.with(b).load(s).transform(CenterCrop(), RoundedCorners((8 * b.getResources().getDisplayMetrics().density).toInt())).into(b.binding.exerciseImage)
                }
            }
        }
    }
}
