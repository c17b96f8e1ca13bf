/*
 * Forwards a click on an exercise row to the adapter's callback: type 0 calls onFirstAction, and
 * any other type calls onSecondAction, each with the row's WorkoutExercise.
 */
package app.exercise.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.data.model.WorkoutExercise

class ExerciseItemClickListener(
    private val viewHolder: ExerciseViewHolder,
    private val adapter: ExerciseAdapter,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Clicks that arrive while the row has no adapter position are ignored.
                viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    (adapter.items[it] as WorkoutExercise).let(adapter.callback::onFirstAction)
                }
            }
            else -> {
                viewHolder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    (adapter.items[it] as WorkoutExercise).let(adapter.callback::onSecondAction)
                }
            }
        }
    }
}
