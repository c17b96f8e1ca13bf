/*
 * Handles clicks on the create-exercise screen, with caseIndex choosing the action. Case 0 asks
 * for an image through secondLauncher. Case 1 opens the exercise picker sheet, wired to the view
 * model and the adapter. Any other index opens a dialog for editing the exercise name.
 */
package app.exercise.adapter

import androidx.appcompat.app.AlertDialog
import app.intro.CallbackTask
import app.ui.dialog.BottomSheetHost
import app.ui.dialog.DialogType
import app.ui.dialog.PickerSheetSetup
import app.ui.dialog.PracticeDismissClickListener
import app.ui.dialog.SearchQueryHandler
import app.callbacks.MultiplexTextWatcher
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity

class CreateExerciseClickListener(
    val activity: CreateExerciseActivity,
    val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val b1 = activity
        when (caseIndex) {
            0 -> {
                b1.sendBroadcast(Intent("send_requesting_permission"))
                try {
                    val n = b1.secondLauncher
                    n.launch(arrayOf("image/*"))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    Toast.makeText(b1, b1.getString(2131821627), 0).show()
                }
            }
            1 -> {
                val b2 = activity
                val l = b2.adapter
                val viewModel = b2.viewModel
                // The sheet gets its own copy of all exercises, while the selected exercises are
                // passed as they are.
                val list = ArrayList(viewModel.allExercises)
                val m = viewModel.selectedExercises
                val k_ = SearchQueryHandler(0, viewModel, b2)
                val e_ = ActionRouter(1, viewModel, b2)
                val b_ = CallbackTask(4)
                // ActionRouter case 1 and CallbackTask 4 are wrapped in lambdas, so they run only
                // when the sheet calls them.
                BottomSheetHost.show(b2, DialogType.EXERCISE_PICKER, 2131886358, PickerSheetSetup(b2, list, m, k_, l, { e_() }, { b_() }))
            }
            else -> {
                val binding = com.google.firebase.messaging.l_2.w(LayoutInflater.from(b1))
                val z_ = AlertDialog.Builder(b1, 2131887167)
                z_.setView(binding.b as ConstraintLayout)
                val dialog = z_.create()
                val p = b1.viewModel.name
                val nameInput: TextView = binding.c as EditText
                // The field starts with the name currently held by the view model.
                nameInput.setText(p)
                val dismiss = PracticeDismissClickListener(dialog, 0)
                (binding.d as TextView).setOnClickListener(dismiss)
                val textAction = TextFieldAction(binding, 0)
                // Each text change runs TextFieldAction case 0, which marks the save view selected
                // while the field is empty. The save view's click goes to ActionClickListener case
                // 1, which receives the binding, the activity and the dialog.
                nameInput.addTextChangedListener(MultiplexTextWatcher(textAction, 0))
                val save = ActionClickListener(binding, b1, dialog, 1)
                (binding.e as TextView).setOnClickListener(save)
                dialog.show()
            }
        }
    }
}
