package app.workout.viewmodel

import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.data.model.RecordWorkout
import kotlinx.coroutines.launch

/**
 * Publishes the training's exercises; when [records] is not empty, exercises that
 * already have a saved record are marked as worked.
 */
fun TrainingDetailViewModel.updateWorkedStatus(records: List<RecordWorkout>) {
    viewModelScope.launch {
        val exercises = trainingExercise.workoutExercises
        // The worked names come from records.
        if(records.isNotEmpty()) {
            val workedNames = records.map { it.nameWorkout }.distinct()
            exercises.forEach { exercise ->
                if(workedNames.contains(context.getString(exercise.exerciseName))) {
                    exercise.isWorked = true
                }
            }
        }
        workouts.value = exercises
    }
}
