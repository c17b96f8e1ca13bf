/*
 * Deletes one training record through the view model's repository, then reloads records so the
 * history screens show the removal.
 */
package app.history

import com.valledex.gymworkout.data.model.RecordTraining
import kotlinx.coroutines.CoroutineScope

class DeleteRecordCoroutine(
    private val viewModel: HistoryViewModel,
    private val training: RecordTraining
) {

    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            recordsRepository.deleteRecordTraining(training)
            loadRecords()
        }
    }
}
