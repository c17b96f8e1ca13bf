package app.exercise.list

import com.valledex.gymworkout.data.model.WorkoutExercise

/** Events of the exercise list rows (ExerciseAdapter): a row tap and the premium banner tap. */
interface ExerciseListCallback {
    /** A row was tapped (ClickHandler 13). */
    fun onExerciseClick(exercise: WorkoutExercise) = onExerciseClicked(exercise)

    /** Opens the exercise's information. */
    fun onExerciseClicked(exercise: WorkoutExercise)

    /** The premium banner row was tapped (ClickHandler 28). */
    fun onClick() = onPremiumBannerClick()

    fun onPremiumBannerClick()
}
