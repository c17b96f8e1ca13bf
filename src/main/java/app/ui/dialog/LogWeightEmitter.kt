/*
 * Maps each upstream tick to the profile state read from the store under the shared lock and
 * discards the tick value itself.
 */
package app.ui.dialog

import kotlinx.coroutines.flow.FlowCollector

class LogWeightEmitter(
    val upstream: FlowCollector<Any?>,
    val database: UserProfileStore
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toLong()
        val mutex = UserProfileStore.dispatcher
        mutex.lock(null)
        var state: ProfileState
        try {
            state = database.getUserWithEquipmentCount()
        } finally {
            mutex.unlock(null)
        }
        // Runs after the finally, so the collector is never invoked while the lock is held.
        upstream.emit(state)
    }
}
