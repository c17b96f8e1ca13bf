/*
 * Wraps an upstream flow in one of three ways, chosen by mode, and the database field is cast to
 * what each mode needs. Mode 0 maps ticks to the sorted weight-log list through LogWeightCollector
 * kind 0, and mode 1 maps them to profile state through LogWeightEmitter. Any other mode forwards
 * values unchanged and treats database as the error action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.dialog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class TransformingFlow(
    val upstream: Flow<Any?>,
    val database: Any,
    val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                upstream.collect(LogWeightCollector(0, collector, database))
            }

            1 -> {
                upstream.collect(LogWeightEmitter(collector, database as UserProfileStore))
            }

            else -> {
                // Hands an upstream failure to the action instead of rethrowing it.
                upstream.catchImpl(collector)?.also { error ->
                    (database as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, error)
                }
            }
        }
    }
}
