package workout

import app.home.WorkoutViewModel
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.CoroutineScope

/** Adds an exercise that the create screen returned to the exercise list. */
class AddExerciseTask(
    private val viewModel: WorkoutViewModel,
    private val exercise: Any,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = (viewModel.workoutLiveData.value as List<*>?).orEmpty()
        viewModel.workoutLiveData.postValue(current.filterNotNull() + exercise)
    }
}

/** Puts an edited exercise in place of the listed one with the same id. */
class UpdateExercisesTask(
    private val viewModel: WorkoutViewModel,
    private val exercise: Any,
    private val list: List<*>,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val edited = exercise as WorkoutExercise
        val updated = list.filterNotNull().map { if (it is WorkoutExercise && it.id == edited.id) edited else it }
        viewModel.workoutLiveData.postValue(updated)
    }
}

/** Builds the exercise list again from the catalog and the current filters (main thread). */
class RefreshExercisesTask(
    private val viewModel: WorkoutViewModel,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshExercises()
    }
}
