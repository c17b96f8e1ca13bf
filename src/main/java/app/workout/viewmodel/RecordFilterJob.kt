package app.workout.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Publishes the saved records of the workout named [nameWorkout].
 */
fun TrainingDetailViewModel.filterRecords(nameWorkout: String) {
    viewModelScope.launch {
        val records = recordsRepository.getAllRecordWorkout()
        // Matching is exact and case-sensitive. All records are loaded and filtered in memory.
        filteredRecords.value = records.filter { it.nameWorkout == nameWorkout }.toMutableList()
    }
}
