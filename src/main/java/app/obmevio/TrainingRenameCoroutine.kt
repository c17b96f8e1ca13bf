/*
 * Renames the training in the repository by its old title, then updates the title held in memory.
 */
package app.obmevio

suspend fun renameTraining(
    viewModel: SaveCustomTrainingViewModel,
    title: String
) {
    val repository = viewModel.trainingsRepository
    val old = viewModel.trainingEx.title
    repository.reNameTraining(old, title)
    viewModel.trainingEx.title = title
}
