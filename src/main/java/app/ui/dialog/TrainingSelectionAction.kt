package app.ui.dialog

import app.obmevio.SaveCustomTrainingViewModel

class TrainingSelectionAction(
    private val viewModel: SaveCustomTrainingViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // When exercisesData holds null, nothing is appended. Otherwise trainingEx gets
                // its own copy, so later changes to one list don't touch the other.
                val currentList = viewModel.exercisesData.value?.toMutableList()
                currentList?.let {
                    it.addAll(viewModel.finishEvent.value ?: emptyList())
                    viewModel.exercisesData.value = it
                    viewModel.trainingEx.workoutExercises = it.toMutableList()
                }
            }
            else -> {
                // Flags are cleared before the list is emptied, so the dropped items are not left
                // marked selected.
                viewModel.supersetIds.forEach { it.isSelected = false }
                viewModel.finishEvent.value = ArrayList()
            }
        }
    }
}
