/*
 * A two-argument callback whose behavior is chosen by kind. Kinds 0 to 2 filter a target's
 * exercise list by a query string and a filter selection, then publish the result to that target's
 * searchResults. Any other kind stores a coroutine context element into the next slot of an array.
 * One class serves several call sites, so target and context are cast to the types each kind
 * expects, and a mismatch throws ClassCastException.
 */
package app.ui.dialog

import androidx.fragment.app.FragmentActivity
import app.exercise.adapter.CreateExerciseViewModel
import app.ui.dialog.ExerciseFilters as FilterSelection
import com.valledex.gymworkout.data.model.WorkoutExercise
import app.practice.tutorial.PracticeWorkoutViewModel
import app.obmevio.SaveCustomTrainingViewModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SearchQueryHandler(
    private val kind: Int,
    private val target: Any,
    private val context: Any,
) : (Any?, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val query = first as String
                val selection = second as FilterSelection
                val adapter = target as CreateExerciseViewModel
                val filtered = filterExercises(
                    context as FragmentActivity,
                    adapter.exercises(),
                    selection,
                    query,
                )
                adapter.searchResults.value = filtered.toList()
            }
            1 -> {
                val query = first as String
                val selection = second as FilterSelection
                val viewModel = target as SaveCustomTrainingViewModel
                val filtered = filterExercises(
                    context as FragmentActivity,
                    viewModel.filterWorkoutExercises() as List<WorkoutExercise>,
                    selection,
                    query,
                )
                viewModel.searchResults.value = filtered.toList()
            }
            2 -> {
                val query = first as String
                val selection = second as FilterSelection
                val viewModel = target as PracticeWorkoutViewModel
                val filtered = filterExercises(
                    context as FragmentActivity,
                    viewModel.workoutExercises,
                    selection,
                    query,
                )
                // Unlike kinds 0 and 1, this kind publishes a MutableList.
                viewModel.searchResults.value = filtered.toMutableList()
            }
            else -> {
                // Stores each context element at the next index of the target array
                val element = second as CoroutineContext.Element
                val counter = context as Ref.IntRef
                // This is a post-increment: the current counter value is the write index, and then
                // the counter advances. With the counter at 0, the element goes to slot 0 and the
                // next call writes slot 1. An index past the end of the array throws.
                val index = counter.element++
                (target as Array<CoroutineContext>)[index] = element
            }
        }
    }
}
