package app.workout.callback

import com.valledex.gymworkout.data.model.WorkoutExercise

/** A practice row that redraws its set count after a set is ticked. */
interface ExerciseSetListener {
    fun bindExercise(workoutEx: WorkoutExercise)
}
