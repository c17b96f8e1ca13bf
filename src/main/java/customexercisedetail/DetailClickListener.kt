/*
 * Handles the buttons of the custom workout detail screen according to kind. Kind 0 launches
 * SaveCustomTrainingActivity through the activity's launcher, with the view model's
 * trainingExercise as the "training_exercise" extra. Every other kind builds a rename dialog,
 * fills it with the current title, and connects its dismiss, text change and confirm actions to
 * helper listeners.
 */
package customexercisedetail

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.callbacks.MultiplexTextWatcher
import app.exercise.adapter.ActionClickListener
import app.exercise.adapter.TextFieldAction
import app.ui.dialog.PracticeDismissClickListener
import com.google.firebase.messaging.l_2
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

/**
 * Buttons of the custom workout detail: kind 0 opens the edit screen to add exercises, any other
 * kind opens the rename dialog.
 */
class DetailClickListener(
    private val activity: DetailCustomExerciseActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The result goes to the callback registered with activity.launcher, not to this
            // listener.
            0 -> activity.launcher.launch(
                Intent(activity, SaveCustomTrainingActivity::class.java)
                    .putExtra("training_exercise", activity.viewModel.trainingExercise)
            )
            else -> {
                // A new binding and a new dialog are built on every click, so nothing carries over
                // from one opening to the next.
                val binding = l_2.w(LayoutInflater.from(activity))
                // create() builds the dialog without showing it, so the listeners are attached
                // before show().
                val dialog = AlertDialog.Builder(activity, R.style.DialogTheme)
                    .setView(binding.b)
                    .create()
                val editText = binding.c as EditText
                // The field starts with the workout's current title.
                editText.setText(activity.viewModel.trainingExercise.title)
                (binding.d as TextView).setOnClickListener(PracticeDismissClickListener(dialog, 17))
                editText.addTextChangedListener(MultiplexTextWatcher(TextFieldAction(binding, 1), 0))
                (binding.e as TextView).setOnClickListener(ActionClickListener(binding, activity, dialog, 7))
                dialog.show()
            }
        }
    }
}
