package history

import app.history.HistoryViewModel
import com.valledex.gymworkout.data.model.RecordTraining
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a workout record that a finished screen handed back to the history, then loads the
 * records again so the calendar shows it. Runs on the view model's IO scope.
 */
class SaveRecordTask(
    private val viewModel: HistoryViewModel,
    private val training: RecordTraining,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.recordsRepository.insertRecordTraining(training)
        viewModel.loadRecords()
    }
}
