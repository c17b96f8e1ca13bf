package app.ui.dialog

import app.practice.tutorial.PracticeWorkoutViewModel

class PracticeTrainingSelectionAction(
    private val viewModel: PracticeWorkoutViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // When exercisesData holds null, nothing is appended. Otherwise trainingExercise
                // gets its own copy of the merged list.
                val existing = viewModel.exercisesData.value?.toMutableList()
                existing?.let { items ->
                    items.addAll(viewModel.selectionState.value ?: emptyList())
                    viewModel.exercisesData.value = items
                    viewModel.trainingExercise.workoutExercises = items.toMutableList()
                }
            }
            else -> {
                // Selections are cleared before selectionState is emptied, so no exercise stays
                // marked selected.
                viewModel.selectedExercises().forEach { it.isSelected = false }
                viewModel.selectionState.value = ArrayList()
            }
        }
    }
}
