/*
 * Replaces the view model's records list with the record repository's getAllRecordTraining result.
 */
package app.home

class LoadAllRecordTraining(
    private val viewModel: WorkoutViewModel,
) {
    suspend fun run() {
        val liveData = viewModel.recordsLiveData
        liveData.value = viewModel.recordRepository.getAllRecordTraining()
    }
}
