package app.obmevio

import base.BaseViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise

class SaveCustomTrainingViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var trainingEx: TrainingExercise
    val exercisesData = MutableLiveData<Any?>()
    val finishEvent = MutableLiveData<Any?>()
    var selectedPosition = 0
    /** The exercises of the training being saved, as the list shows them. */
    val workoutExercises = MutableLiveData<MutableList<WorkoutExercise>>()
    val errorData = MutableLiveData<Any?>()

    /** The catalog for the add / replace picker, sorted with its section letters. */
    var allExercises: MutableList<WorkoutExercise> = mutableListOf()
    /** What the picker lists: the catalog, or the result of a search or filter. */
    val exerciseList = MutableLiveData<List<WorkoutExercise>>()
    val searchResults: MutableLiveData<List<WorkoutExercise>> get() = exerciseList
    val selectedExercises = MutableLiveData<MutableList<WorkoutExercise>>()
    /** The row that the picker replaces. */
    var replacePosition = 0

    // Keeps only the workout exercises from the picker's item list
    fun filterWorkoutExercises(): ArrayList<Any?> {
        // The result is a new list, so allExercises itself is left unchanged.
        val list = ArrayList<Any?>()
        allExercises.forEach { if (it is WorkoutExercise) list.add(it) }
        return list
    }

    /** Adds the exercises ticked in the picker to the end of the training. */
    fun addSelectedExercises() {
        val picked = selectedExercises.value ?: return
        val list = (workoutExercises.value ?: mutableListOf()).toMutableList()
        picked.forEach {
            list.add(it.copy(isSelected = false, sets = it.sets.map { set -> set.copy() }.toMutableList()))
            it.isSelected = false
        }
        selectedExercises.value = mutableListOf()
        workoutExercises.value = list
        trainingEx.workoutExercises = list.toMutableList()
    }
}
