/*
 * Checks text typed into a set's reps or weight field and stores it in the set at the holder's
 * position. Text that is not an integer, or is 1000 or more, is undone: lastText is restored and
 * the cursor moves to the end. Accepted text is written to rep or weight according to fieldType
 * and becomes the new lastText. Empty text is ignored, so clearing a field leaves the stored value
 * unchanged.
 */
package app.workout.exercise

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.progress.TrainingAdapter
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlin.jvm.internal.Ref

class SetInputHandler (
    private val input: EditText,
    private val lastText: Ref.ObjectRef<String>,
    private val adapter: TrainingAdapter,
    private val holder: RecyclerView.ViewHolder,
    private val fieldType: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (text.isNotEmpty()) {
            // 250 is stored, while 1000 and "12a" (null, taken as 1000) are reverted; the
            // restoring setText triggers the watcher again with the old text.
            if ((text.toIntOrNull() ?: 1000) >= 1000) this.input.apply {
                setText(lastText.element)
                setSelection(this.text.length)
            }
            else {
                // adapter.payload must hold the WorkoutExercise, and this row's position must be a
                // valid index into its sets.
                val exercise = adapter.payload as WorkoutExercise
                when(fieldType) {
                    0 -> exercise.sets[holder.absoluteAdapterPosition].rep = text.toInt()
                    else -> exercise.sets[holder.absoluteAdapterPosition].weight = text.toInt()
                }
                lastText.element = text //update the last text before change
            }
        }
    }
}
