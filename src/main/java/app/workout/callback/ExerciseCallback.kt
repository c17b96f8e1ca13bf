package app.workout.callback

import com.valledex.gymworkout.data.model.WorkoutExercise

/**
 * Actions on the exercise rows of a workout being edited or practised (the row menu and the add
 * row). Implemented by the practice and the save-custom screens.
 */
interface ExerciseCallback : ItemsCallback {
    /** Opens the exercise info sheet. */
    fun onInfo(workoutExercise: WorkoutExercise)

    /** Asks to delete the exercise; [onDelete] runs once it is removed. */
    fun onDelete(workoutExercise: WorkoutExercise, onDelete: () -> Any?)

    /** Opens the picker to replace the exercise at [selectedIndex]. */
    fun onReplaceExercise(selectedIndex: Int)

    /** Opens the rest timer of the exercise. */
    fun onTimerSelected(workoutExercise: WorkoutExercise)

    /** Opens the picker to add exercises. */
    fun onAddExercise()

    override fun onItemClick() = onAddExercise()

    fun onClick() = onAddExercise()
}
