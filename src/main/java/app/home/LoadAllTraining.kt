/*
 * Replaces the view model's pending list with the training repository's getAllTraining result.
 */
package app.home

class LoadAllTraining(
    private val viewModel: WorkoutViewModel,
) {
    suspend fun run() {
        val liveData = viewModel.pendingLiveData
        liveData.value = viewModel.repository.getAllTraining()
    }
}
