package app.exercise

import com.valledex.gymworkout.data.model.WorkoutExercise

/** Receives the exercise of a tapped row of a training's exercise list. */
typealias ExerciseItemListener = (WorkoutExercise) -> Unit
