/*
 * Appends one exercise to the view model's pending list and inserts it through the repository;
 * when that list is null, nothing happens.
 */
package app.home

import com.valledex.gymworkout.data.model.TrainingExercise

class AddTrainingExercise(
    private val viewModel: WorkoutViewModel,
    private val exercise: TrainingExercise
) {

    suspend fun run() {
        viewModel.pendingLiveData.value?.let {
            val exercises = it.toMutableList()
            exercises.add(exercise)
            viewModel.repository.insertTraining(exercise)
            viewModel.pendingLiveData.value = exercises
        }
    }
}
