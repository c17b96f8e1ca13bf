/*
 * Resolves, off the main thread, the list of equipment resource ids that fits an exercise's
 * equipment setting. It falls back to all available equipment when needed and removes duplicates.
 * The callback always runs on the main thread, even when no detail is found.
 */
package app.workout.viewmodel

import app.workout.util.AppUtils
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resolves the distinct equipment of an exercise and hands it to [onResult] on the main thread.
 */
fun TrainingDetailViewModel.equipmentList(
    workoutExercise: WorkoutExercise,
    onResult: (List<Int>) -> Unit,
) {
    viewModelScope.launch(Dispatchers.IO) {
        val detail = AppUtils.findExerciseDetail(workoutExercise)
        // This stays empty when findExerciseDetail returns null, so onResult then receives an
        // empty list.
        var typeExercise: List<Int> = mutableListOf()
        detail?.let {
            typeExercise = when (workoutExercise.typeEquipment) {
                // If noneEquipment is the generic none_equipment array, all available equipment is
                // used. Any other id is wrapped as a one-item list.
                EquipmentEnum.NONE -> if (detail.noneEquipment == R.array.none_equipment){
                    AppUtils.getAvailableEquipment(detail).toList()
                } else{
                    listOf(detail.noneEquipment)
                }
                EquipmentEnum.BASIC -> detail.basicEquipment
                EquipmentEnum.ALL -> detail.allEquipment
            }
            // An empty list for the chosen setting also falls back to all available equipment, so
            // the result is empty only when there is no detail.
            if (typeExercise.isEmpty()) {
                typeExercise = AppUtils.getAvailableEquipment(detail).toList()
            }
            typeExercise = typeExercise.distinct().toMutableList()
        }
        // The lookup runs on IO, and the callback is switched to Main so it can touch views.
        withContext(Dispatchers.Main) {
            onResult.invoke(typeExercise)
        }
    }
}
