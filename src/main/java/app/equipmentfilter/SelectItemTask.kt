package app.equipmentfilter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import v3.SearchExerciseViewModel

/** A tap on a chosen muscle or equipment filter: the filter leaves the search's selection. */
class SelectItemTask(
    private val item: Any?,
    private val viewModel: SearchExerciseViewModel,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeFilter(item)
    }
}
