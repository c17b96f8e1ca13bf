package app.exercise.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.valledex.gymworkout.data.model.TrainingExercise

class DetailCustomExerciseViewModel(application: Application) : BaseViewModel(application) {
    val eventLiveData: MutableLiveData<Unit> = MutableLiveData()
    /** Set to true once the delete of this workout is confirmed. */
    val confirmEvent: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var trainingExercise: TrainingExercise
}
