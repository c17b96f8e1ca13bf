package app.exercise.adapter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** State of the create-custom-workout screen: name, cover image and the picked exercises. */
class CreateExerciseViewModel(application: Application) : BaseViewModel(application) {
    /** The whole catalog, sorted with its section letters. */
    var allExercises: MutableList<WorkoutExercise> = mutableListOf()

    /** What the picker sheet lists: the catalog, or the result of a search or filter. */
    val exercises = MutableLiveData<List<WorkoutExercise>>()
    val searchResults: MutableLiveData<List<WorkoutExercise>> get() = exercises

    val selectedExercises = MutableLiveData<List<WorkoutExercise>>()

    /** The built training, handed on to the save screen. */
    val customExercises = MutableLiveData<TrainingExercise>()

    var name: String = ""
    var imageUri: String = ""

    fun exercises(): List<WorkoutExercise> = allExercises

    /**
     * Names the new workout after the saved ones ("Custom 3" when two exist) and hands the name to
     * [onLoaded] on the main thread.
     */
    suspend fun fetchCustomExercises(customTitle: String, onLoaded: (Any?) -> Unit) {
        val count = trainingsRepository.getAllTraining().size
        name = "$customTitle ${count + 1}"
        withContext(Dispatchers.Main) {
            onLoaded(name)
        }
    }
}
