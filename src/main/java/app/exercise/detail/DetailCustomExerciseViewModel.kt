package app.exercise.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.EventRecord
import com.valledex.gymworkout.data.model.TrainingExercise

class DetailCustomExerciseViewModel(application: Application) : EventRecord(application) {
    val eventLiveData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var trainingExercise: TrainingExercise
}
