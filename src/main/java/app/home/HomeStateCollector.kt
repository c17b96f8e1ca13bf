/*
 * Collects the observed user through a TransformingFlow into a kind-0 WorkoutStateCollector,
 * suspending for as long as the flow keeps emitting.
 */
package app.home

import app.state.StateAction
import app.ui.dialog.TransformingFlow

class HomeStateCollector(val activity: WorkoutViewModel) {
        suspend fun collectState() {
            TransformingFlow(activity.userProfileStore.observeUser(), StateAction(3, null, 1), 2)
                .collect(WorkoutStateCollector(activity, 0))
        }
}
