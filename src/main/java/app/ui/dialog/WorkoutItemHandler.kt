/*
 * Adapts WorkoutViewModel to one (Any) -> Any function. Variant 0 applies an ExerciseFilters
 * selection and returns Unit. Other variants look up the exercise's name in extras and return an
 * empty string when it is absent.
 */
package app.ui.dialog

import com.valledex.gymworkout.data.model.WorkoutExercise
import app.home.WorkoutViewModel
import app.ui.dialog.ExerciseFilters as FilterSelection

class WorkoutItemHandler(
    private val handler: WorkoutViewModel,
    private val variant: Int
) : (Any) -> Any {
    override fun invoke(param: Any): Any {
        return when (variant) {
            0 -> {
                val filter = param as FilterSelection
                handler.applySelection(filter)
                Unit
            }
            else -> {
                val action = param as WorkoutExercise
                handler.extras[action.exerciseName] ?: ""
            }
        }
    }
}
