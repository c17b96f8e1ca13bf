package app.exercise.callback

import com.valledex.gymworkout.data.model.WorkoutExercise

/** Events of the exercise picker rows (app.exercise.adapter.ExerciseAdapter). */
interface ExerciseCallback {
    /** The row's radio was ticked or cleared. */
    fun onSelectionChanged(isSelected: Boolean, exercise: WorkoutExercise)

    /** The row's replace label was tapped: use this exercise. */
    fun onFirstAction(workoutExercise: WorkoutExercise)

    /** The row's image was tapped: show the exercise info. */
    fun onSecondAction(workoutExercise: WorkoutExercise)
}
