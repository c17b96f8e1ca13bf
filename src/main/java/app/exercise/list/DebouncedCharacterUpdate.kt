package app.exercise.list

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly before applying the selected character as the query.
fun ExerciseListFragment.debouncedCharacterUpdate(char: String): suspend CoroutineScope.() -> Unit = {
    delay(300L)
    val viewModel = this@debouncedCharacterUpdate.viewModel
    viewModel.query = char
    viewModel.refreshExercises()
}
