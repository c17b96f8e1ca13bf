package app.obmevio

import android.view.View
import app.workout.adapter.WorkoutAdapter
import app.workout.callback.ExerciseCallback
import com.valledex.gymworkout.data.model.WorkoutExercise

/**
 * Buttons of a save-custom row: kind 0 shows or hides the memo field, any other kind opens the
 * exercise's rest timer.
 */
class RowActionClickListener(
    private val adapter: WorkoutAdapter,
    private val holder: ExerciseViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.absoluteAdapterPosition
        val exercise = (adapter.data as ArrayList<*>)[position] as WorkoutExercise
        when (kind) {
            0 -> {
                exercise.isShowMemo = !exercise.isShowMemo
                adapter.notifyItemChanged(position, true)
            }
            else -> (adapter.items as ExerciseCallback).onTimerSelected(exercise)
        }
    }
}
