package app.workout.viewmodel

import C2.BaseViewModel
import G3.ExerciseCatalog
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class TrainingDetailViewModel(application: Application) : BaseViewModel(application) {

    val context: Application = application

    init {
        // Runs before the property initializers below, since Kotlin initializes in declaration
        // order.
        ExerciseCatalog.initialize()
    }

    // LiveData for filtered records
    val filteredRecords = MutableLiveData<List<RecordWorkout>>()
    /**
     * Must be set before updateWorkedStatus or the save action runs, or access throws.
     */
    lateinit var trainingExercise: TrainingExercise

    // LiveData for all records
    val allRecords = MutableLiveData<List<RecordWorkout>>()

    // LiveData for workouts
    val workouts = MutableLiveData<List<WorkoutExercise>>()
    val statusLiveData = MutableLiveData<String?>()

    var selectedPosition = 0
    var selectedExercise: WorkoutExercise? = null

    init {
        viewModelScope.launch {
            dataSource.observe()
                .catch { }
                .collect { onDataChanged(it) }
        }
    }
}
