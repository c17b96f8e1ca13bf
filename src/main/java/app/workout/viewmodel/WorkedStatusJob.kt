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
        // records is only a gate. The names come from allRecords, so nothing is marked unless
        // allRecords is loaded.
        if(records.isNotEmpty()) {
            val workedNames = allRecords.value?.map { it.nameWorkout }?.distinct() ?: listOf()
            exercises.forEach { exercise ->
                if(workedNames.contains(context.getString(exercise.exerciseName))) {
                    exercise.isWorked = true
                }
            }
        }
        workouts.value = exercises
    }
}
