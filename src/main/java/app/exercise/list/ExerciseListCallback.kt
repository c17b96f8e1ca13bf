package app.exercise.list

import com.valledex.gymworkout.data.model.WorkoutExercise

/**
 * Events of the exercise list rows (ExerciseAdapter): a row tap and the premium banner tap. Hosts
 * override the events they handle.
 */
interface ExerciseListCallback {
    /** A row was tapped (ClickHandler 13). */
    fun onExerciseClick(exercise: WorkoutExercise) = onExerciseClicked(exercise)

    /** Opens the exercise's information. */
    fun onExerciseClicked(exercise: WorkoutExercise) = onInfo(exercise)

    /** Shows the exercise's information sheet. */
    fun onInfo(workoutExercise: WorkoutExercise) {}

    /** The premium banner row was tapped (ClickHandler 28). */
    fun onClick() = onPremiumBannerClick()

    fun onPremiumBannerClick() {}

    /** The selection of the picker rows changed. */
    fun onSelectionChanged() {}
}
