package app.workout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Loads every saved record into [TrainingDetailViewModel.allRecords].
 */
fun TrainingDetailViewModel.loadRecords() {
    viewModelScope.launch {
        // viewModelScope runs on the main thread, so value can be set directly.
        allRecords.value = recordsRepository.getAllRecordWorkout()
    }
}
