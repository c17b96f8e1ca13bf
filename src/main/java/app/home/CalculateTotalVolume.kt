/*
 * Sums the lifted volume over every record in the view model's records list and sends it as text
 * to TotalVolumeUpdate on the main dispatcher. If the records list is null, the sum is null and
 * the text is "null".
 */
package app.home

import app.progress.ChartUpdater
import app.workout.util.AppUtils
import com.valledex.gymworkout.data.enums.EquipmentEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CalculateTotalVolume(
    private val viewModel: WorkoutViewModel,
    private val liveData: ChartUpdater
) {

    suspend fun run() {
        val totalWorkoutVolume =
            viewModel.recordsLiveData.value?.sumOf { item ->
                val equipmentError = 2131820718
                val exerciseCatalog =
                    item.trainingExercise.workoutExercises.toList().filter {
                        // Exercises with equipment type NONE are kept only when a detail is found
                        // and either of its equipment lists holds the fixed id above; every other
                        // type is kept.
                        if (it.typeEquipment == EquipmentEnum.NONE) {
                            val exerciseDetail = AppUtils.findExerciseDetail(it)
                            exerciseDetail != null && (exerciseDetail.allEquipment.contains(
                                equipmentError
                            ) || exerciseDetail.basicEquipment.contains(equipmentError))
                         } else true
                     }

                     // Each exercise adds set × rep × weight over its sets, so set 3, rep 10,
                     // weight 20 adds 600.
                     exerciseCatalog.sumOf { exercise ->
                         exercise.sets.sumOf { it.set * it.rep * it.weight }
                     }
                   }.toString()
                // The update runs on the main dispatcher, while the sum is computed on the
                // caller's dispatcher.
                withContext(Dispatchers.Main) {
                TotalVolumeUpdate(liveData, totalWorkoutVolume).run()
            }
        }
    }
