/*
 * Reloads the history view model's records and month grid when invoked inside a coroutine scope.
 */
package app.history

import kotlinx.coroutines.CoroutineScope

class LoadRecordsCoroutine(private val viewModel: HistoryViewModel) {

    suspend operator fun CoroutineScope.invoke() {
        with(viewModel) {
            loadRecords()
        }
    }
}
