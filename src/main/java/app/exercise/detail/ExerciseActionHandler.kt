/*
 * Handles two callbacks for the custom exercise detail screen, chosen by branch. Branch 0 reacts
 * to a yes/no result, and any other value opens an exercise information sheet. Each branch casts
 * value to the type it expects.
 */
package app.exercise.detail

import android.content.Intent
import app.intro.CallbackTask
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.SheetSwitchCallback
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import helper.ActivityHelper

class ExerciseActionHandler(
    val host: DetailCustomExerciseActivity,
    val branch: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                val success = value as Boolean
                // A false result does nothing. A true result hands the current trainingExercise
                // back to the caller under result code 999 and then closes the screen.
                if (success) {
                    val intent = Intent().apply {
                        putExtra("training_exercise", host.viewModel.trainingExercise)
                    }
                    // The result is set before closing because Android delivers it when the
                    // activity finishes.
                    host.setResult(999, intent)
                    ActivityHelper.close(host, true, DetailCustomExerciseAction(host, 1))
                }
            }

            else -> {
                val exercise = value as WorkoutExercise
                val callback = CallbackTask(4)
                // Shows an EXERCISE_INFO sheet, and SheetSwitchCallback carries the chosen
                // exercise and the CallbackTask.
                BottomSheetHost.show(
                    host,
                    DialogType.EXERCISE_INFO,
                    2131886358,
                    SheetSwitchCallback(host, exercise, callback, 0)
                )
            }
        }
    }

}
