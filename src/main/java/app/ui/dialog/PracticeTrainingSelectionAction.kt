/*
 * Runs one of two actions on the practice workout view model. Variant 0 appends the selected
 * exercises to exercisesData and gives trainingExercise.workoutExercises its own copy. Any other
 * variant unmarks every selected exercise and empties selectedExercises.
 */
package app.ui.dialog

import app.practice.tutorial.PracticeWorkoutViewModel

class PracticeTrainingSelectionAction(
    private val viewModel: PracticeWorkoutViewModel,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // If exercisesData holds null, nothing is appended; a null selection appends
                // nothing.
                val existing = viewModel.exercisesData.value?.toMutableList()
                existing?.let { items ->
                    items.addAll(viewModel.selectedExercises.value ?: emptyList())
                    viewModel.exercisesData.value = items
                    viewModel.trainingExercise.workoutExercises = items.toMutableList()
                }
            }
            else -> {
                // Selections are cleared before selectedExercises is emptied, so no exercise stays
                // marked selected.
                viewModel.selectedExercises.value?.forEach { it.isSelected = false }
                viewModel.selectedExercises.value = ArrayList()
            }
        }
    }
}
