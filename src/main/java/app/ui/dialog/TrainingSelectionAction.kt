package app.ui.dialog

import app.obmevio.SaveCustomTrainingViewModel

class TrainingSelectionAction(
    private val viewModel: SaveCustomTrainingViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // When workoutExercises holds null, nothing is appended. Otherwise trainingEx gets
                // its own copy, so later changes to one list don't touch the other.
                val currentList = viewModel.workoutExercises.value?.toMutableList()
                currentList?.let {
                    it.addAll(viewModel.selectedExercises.value ?: emptyList())
                    viewModel.workoutExercises.value = it
                    viewModel.trainingEx.workoutExercises = it.toMutableList()
                }
            }
            else -> {
                // Flags are cleared before the list is emptied, so the dropped items are not left
                // marked selected.
                viewModel.selectedExercises.value?.forEach { it.isSelected = false }
                viewModel.selectedExercises.value = ArrayList()
            }
        }
    }
}
