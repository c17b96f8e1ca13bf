package app.home

import com.valledex.gymworkout.data.model.LogWeight
import kotlinx.coroutines.flow.FlowCollector

/** Puts each collected value into the view model: kind 1 is the weight log list. */
class HomeFlowCollector(
    private val viewModel: WorkoutViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> viewModel.weightLiveData.value = value as List<LogWeight>
            else -> viewModel.statsLiveData.value = value as List<Any>
        }
    }
}
