package app.exercise.adapter

import androidx.fragment.app.FragmentActivity
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.TrainingExercise
import kotlinx.coroutines.CoroutineScope

/**
 * Confirm of the picker sheet: builds the custom training from the name, the cover image and the
 * picked exercises, and publishes it so the screen opens the save step.
 */
class CreateExerciseLaunchBlock(
    private val viewModel: CreateExerciseViewModel,
    private val activity: FragmentActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val picked = (viewModel.selectedExercises.value ?: emptyList()).map {
            it.copy(isSelected = false, sets = it.sets.map { set -> set.copy() }.toMutableList())
        }
        val training = TrainingExercise(
            title = viewModel.name,
            image = viewModel.imageUri,
            workoutExercises = picked.toMutableList(),
            typeEquipment = picked.firstOrNull()?.typeEquipment ?: EquipmentEnum.NONE,
            imageHeader = viewModel.imageUri,
            created = System.currentTimeMillis(),
        )
        viewModel.customExercises.postValue(training)
    }
}
