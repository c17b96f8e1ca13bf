package app.home

import com.valledex.gymworkout.data.model.User
import kotlinx.coroutines.flow.FlowCollector

/** Hands each stored user to the view model (kind 0). */
class WorkoutStateCollector(
    private val viewModel: WorkoutViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> viewModel.updateUser(value as User)
            else -> viewModel.userLiveData.value = value as User?
        }
    }
}
