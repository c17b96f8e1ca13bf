/*
 * Passes each value to a downstream collector after a step chosen by kind. Kind 0 copies a list
 * into a new mutable list, kind 1 unwraps a result wrapper, and any other kind drops nulls.
 */
package app.home

import e0.K_2
import e0.L_2
import e0.c_2
import e0.l_2
import e0.m_2
import kotlinx.coroutines.flow.FlowCollector

class TransformingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
       override suspend fun emit(value: Any?) {
                 when (kind) {
                    0 -> (value as List<*>).toMutableList().let { listValue ->
                        downstream.emit(listValue)
                    }

                    // Only a c_2 reaches downstream, as its a. m_2 and l_2 rethrow their a, L_2
                    // throws IllegalStateException, and any other subtype throws
                    // NoWhenBranchMatchedException.
                    1 -> (value as K_2).let { result ->
                        when (result) {
                                is m_2 -> throw result.a
                                is l_2 -> throw result.a
                                is c_2 -> downstream.emit(result.a)
                                is L_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                else -> throw NoWhenBranchMatchedException()
                            }
                    }

                    else -> {
                        value?.let { valueNotNull ->
                            downstream.emit(valueNotNull)
                        }
                    }
                }
            }

}
