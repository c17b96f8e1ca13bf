package historydetail

import android.app.Application
import base.BaseViewModel
import com.valledex.gymworkout.data.model.RecordTraining
import com.valledex.gymworkout.data.model.TrainingExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The record shown by DetailHistoryActivity: rename it, delete it. */
class DetailHistoryViewModel(application: Application) : BaseViewModel(application) {

    /** The record of the screen, set from the record_training extra. */
    lateinit var training: RecordTraining

    /** The workout of the record, or null before the record is set. */
    val trainingExercise: TrainingExercise?
        get() = if (::training.isInitialized) training.trainingExercise else null

    /**
     * Stores the record under a new workout name (the row is written again with the same id); the
     * record handed in by the caller is left as it was.
     */
    suspend fun addHistoryName(name: String) {
        val record = training.copy(trainingExercise = training.trainingExercise.copy(title = name))
        recordsRepository.deleteRecordTraining(training)
        recordsRepository.insertRecordTraining(record)
        training = record
    }

    /** Deletes the stored record with this id (off the main thread); returns once it is gone. */
    suspend fun deleteRecordById(id: Int, reload: Boolean) {
        withContext(Dispatchers.IO) {
            recordsRepository.getAllRecordTraining()
                .firstOrNull { it.id == id }
                ?.let { recordsRepository.deleteRecordTraining(it) }
        }
    }
}
