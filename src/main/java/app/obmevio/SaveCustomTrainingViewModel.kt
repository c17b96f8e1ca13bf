package app.obmevio

import app.base.BaseViewModel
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
    var workoutExercises = ArrayList<Any?>()
    val errorData = MutableLiveData<Any?>()

    // Keeps only the workout exercises from the mixed item list
    fun filterWorkoutExercises(): ArrayList<Any?> {
        // The result is a new list, so workoutExercises itself is left unchanged.
        val list = ArrayList<Any?>()
        workoutExercises.forEach { if (it is WorkoutExercise) list.add(it) }
        return list
    }
}
