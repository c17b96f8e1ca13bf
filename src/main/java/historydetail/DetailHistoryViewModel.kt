package historydetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.TrainingExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The record shown by DetailHistoryActivity: rename it, delete it. */
class DetailHistoryViewModel(application: Application) : BaseViewModel(application) {

    /** The record of the screen, set from the record_training extra. */
    lateinit var training: RecordTraining

    /** The workout of the record, or null before the record is set. */
    val trainingExercise: TrainingExercise?
        get() = if (::training.isInitialized) training.trainingExercise else null

    /** Stores the record under a new workout name (the row is written again with the same id). */
    suspend fun addHistoryName(name: String) {
        val record = training
        recordsRepository.deleteRecordTraining(record)
        record.trainingExercise.title = name
        recordsRepository.insertRecordTraining(record)
    }

    /** Deletes the stored record with this id (off the main thread). */
    fun deleteRecordById(id: Int, reload: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            recordsRepository.getAllRecordTraining()
                .firstOrNull { it.id == id }
                ?.let { recordsRepository.deleteRecordTraining(it) }
        }
    }
}
