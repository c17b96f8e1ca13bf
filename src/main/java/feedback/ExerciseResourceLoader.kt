/*
 * Logs one analytics completion event per exercise, turning each exercise's resource id into its
 * entry name and pausing 100 ms after each event. An empty list returns at once.
 */
package feedback

import app.ads.AnalyticsHelper
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.delay

internal suspend fun ExerciseResourceLoader(
    exercises: List<WorkoutExercise>,
    viewModel: WorkoutFinishViewModel
) {
    exercises.forEach { exercise ->
        val exerciseName = viewModel.app.resources.getResourceEntryName(exercise.exerciseName)
        AnalyticsHelper.logEventCompleteExercise(viewModel.app, exerciseName)
        delay(100)
    }
}
