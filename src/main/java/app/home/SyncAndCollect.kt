/*
 * Builds a flow chain from UserProfileStore.userFlow and collects it into a HomeFlowCollector for
 * the view model. Consecutive equal values are dropped, the stages above each flowOn run on IO and
 * Default respectively, and run suspends as long as collection lasts.
 */
package app.home

import app.state.StateAction as FlowAction
import app.ui.dialog.TransformingFlow
import app.ui.dialog.UserProfileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class SyncAndCollect(
    private val viewModel: WorkoutViewModel,
) {

    suspend fun run() {
        val profileFlow = TransformingFlow(UserProfileStore.userFlow, viewModel.userProfileStore, 0)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
        val mappedFlow = MappedFlow(profileFlow, 0)
            .flowOn(Dispatchers.Default)
        TransformingFlow(mappedFlow, FlowAction(3, null, 2), 2)
            .collect(HomeFlowCollector(viewModel, 1))
    }
}
