package v3

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.dialog.ExerciseCatalog
import base.BaseViewModel
import com.valledex.gymworkout.data.model.Equipment
import com.valledex.gymworkout.data.model.Muscle
import com.valledex.gymworkout.data.model.WorkoutExercise

/**
 * The exercise search screen: the catalog narrowed by a name query and by the chosen muscles and
 * equipment, which also show as removable chips.
 */
class SearchExerciseViewModel(application: Application) : BaseViewModel(application) {
    /** The whole catalog, sorted with its section letters. */
    var allExercises: MutableList<WorkoutExercise> = mutableListOf()

    /** The exercises that match the query and the filters. */
    val exercises = MutableLiveData<List<WorkoutExercise>>()
    val searchResults: MutableLiveData<List<WorkoutExercise>> get() = exercises

    val muscles: List<Muscle> = ExerciseCatalog.buildMuscles()
    val equipments: List<Equipment> = ExerciseCatalog.buildEquipment()
    val selectedMuscles = MutableLiveData<List<Muscle>>(ArrayList())
    val selectedEquipments = MutableLiveData<List<Equipment>>(ArrayList())

    /** The chosen filters, muscles first, as the chip strip shows them. */
    val filterTags = MutableLiveData<List<Any>>(ArrayList())
    val selectedItems: MutableLiveData<List<Any>> get() = filterTags

    var query: String = ""

    fun search(text: String) {
        query = text
        applyFilters()
    }

    /** Drops one chosen muscle or equipment filter. */
    fun removeFilter(item: Any?) {
        when (item) {
            is Muscle -> {
                item.selected = false
                selectedMuscles.value = (selectedMuscles.value ?: emptyList()).filter { it != item }
            }
            is Equipment -> {
                item.selected = false
                selectedEquipments.value = (selectedEquipments.value ?: emptyList()).filter { it != item }
            }
        }
        applyFilters()
    }

    /** Publishes the chips and the exercises matching the query and every chosen filter. */
    fun applyFilters() {
        val chosenMuscles = selectedMuscles.value ?: emptyList()
        val chosenEquipment = selectedEquipments.value ?: emptyList()
        filterTags.value = chosenMuscles + chosenEquipment
        val context = getApplication<Application>()
        exercises.value = allExercises.filter { exercise ->
            val name = context.getString(exercise.exerciseName)
            val detail = app.workout.util.AppUtils.findExerciseDetail(exercise)
            name.contains(query.trim(), ignoreCase = true) &&
                (chosenMuscles.isEmpty() || chosenMuscles.any { detail?.focusArea?.contains(it.muscle) == true }) &&
                (chosenEquipment.isEmpty() || chosenEquipment.any { equipment ->
                    detail != null && (detail.noneEquipment == equipment.equipment ||
                        detail.basicEquipment.contains(equipment.equipment) ||
                        detail.allEquipment.contains(equipment.equipment))
                })
        }
    }
}
