/*
 * Reacts to new text on a dialog binding, with caseIndex choosing the action. Cases 0, 1 and 2 and
 * the fallback all mark the e view selected exactly when the text is empty. Case 3 instead writes
 * the text into the c EditText.
 */
package app.exercise.adapter

import android.widget.EditText
import android.widget.TextView
import com.valledex.gymworkout.ui.component.createexercise.CreateExerciseActivity
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.detailhistory.DetailHistoryActivity
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

class TextFieldAction(
    val binding: com.google.firebase.messaging.l_2,
    val caseIndex: Int,
) : (String) -> Unit {

    override fun invoke(s: String) {
        when (caseIndex) {
            // Empty text selects the view and any character deselects it.
            // CreateExerciseClickListener attaches this case to its name field.
            0 -> {
                (binding.e as TextView).setSelected(s.length == 0)
            }
            1 -> {
                (binding.e as TextView).setSelected(s.length == 0)
            }
            2 -> {
                (binding.e as TextView).setSelected(s.length == 0)
            }
            3 -> {
                (binding.c as EditText).setText(s)
            }
            else -> {
                (binding.e as TextView).setSelected(s.length == 0)
            }
        }
    }
}
