package app.workout.viewmodel

import app.ui.dialog.ExerciseCatalog
import base.BaseViewModel
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.RecordWorkout
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrainingDetailViewModel(application: Application) : BaseViewModel(application) {

    val context: Application = application

    init {
        // Runs before the property initializers below, since Kotlin initializes in declaration
        // order.
        ExerciseCatalog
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

    /** The exercise whose info sheet is open; set by its instructions page. */
    lateinit var workoutExercise: WorkoutExercise

    /** Past sessions of this training, latest first. */
    val recordTraining = MutableLiveData<List<RecordTraining>?>()
    /** A training to start right away in the practice screen. */
    val trainingNotification = MutableLiveData<TrainingExercise>()
    val animateFavorite = MutableLiveData<Boolean>()
    /** The signed-in user's profile, for the weight line. */
    val user = MutableLiveData<User?>()

    /**
     * Loads the sessions saved for this training (matched by title) and the saved exercise
     * records, then publishes the exercises with their worked status.
     */
    suspend fun loadRecordTraining() {
        val title = trainingExercise.title
        val trainings = recordsRepository.getAllRecordTraining()
            .filter { it.trainingExercise.title == title }
            .sortedByDescending { it.dayTime }
        recordTraining.postValue(trainings)
        val records = recordsRepository.getAllRecordWorkout()
        withContext(Dispatchers.Main) {
            allRecords.value = records
            updateWorkedStatus(records)
        }
    }

    /** Takes [exercises] as the training's list and publishes them with their worked status. */
    suspend fun set3Status(exercises: List<WorkoutExercise>) {
        trainingExercise.workoutExercises = exercises.toMutableList()
        updateWorkedStatus(allRecords.value ?: recordsRepository.getAllRecordWorkout())
    }

    fun onDataChanged(user: User?) {
        this.user.value = user
    }

    init {
        viewModelScope.launch {
            repository.observeUser()
                .catch { }
                .collect { onDataChanged(it) }
        }
    }
}
