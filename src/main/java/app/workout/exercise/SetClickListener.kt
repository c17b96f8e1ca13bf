/*
 * Handles the info and add-set buttons of an exercise row, looking up the exercise by the holder's
 * position at click time. Mode 0 passes it to callBack.onInfo. Any other mode appends a new Set to
 * its mutable sets, makes that row the viewModel's currentIndex and rebinds it.
 */
package app.workout.exercise

import android.view.View
import com.valledex.gymworkout.data.model.Set
import com.valledex.gymworkout.data.model.WorkoutExercise

class SetClickListener(
    private val adapter: ExerciseAdapter,
    private val holder: ExerciseViewHolder,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                adapter.callBack.onInfo(
                    adapter.currentList[holder.absoluteAdapterPosition] as WorkoutExercise
                )
            }
            else -> {
                (adapter.currentList[holder.absoluteAdapterPosition] as WorkoutExercise).also { exercise ->
                    (exercise.sets as MutableList<Set>).add(
                        Set(0, 9, 8, 8, false)
                    )
                    adapter.viewModel.currentIndex = holder.absoluteAdapterPosition
                    // For a selected exercise, the rebind builds a new TrainingAdapter that
                    // includes the added set.
                    adapter.notifyItemChanged(holder.absoluteAdapterPosition, true)
                }
            }
        }
    }
}
