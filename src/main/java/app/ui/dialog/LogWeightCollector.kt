/*
 * Implements FlowCollector with behaviour picked by kind, and delegate and owner are cast to a
 * different type in each branch, so a kind paired with the wrong arguments fails with
 * ClassCastException. Kind 0 turns each upstream tick into the full weight-log list, read under
 * the shared store lock and sorted by time and then id. Kind 1 stores any exception thrown while
 * forwarding into a shared ref before rethrowing it. Kind 2 saves the first value the predicate
 * accepts and aborts collection. Kind 3 runs an action before forwarding, and any other kind emits
 * START once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.dialog

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import com.valledex.gymworkout.data.model.LogWeight

class LogWeightCollector(
    val kind: Int,
    val delegate: Any,
    val owner: Any
) : FlowCollector<Any?> {
    /**
     * Builds the kind 4 form, which falls to the else branch; note the swapped order: the flag
     * becomes owner and the collector becomes delegate.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<Any?>) : this(4, collector, started)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (value as Number).toLong()
                // The tick value above is only cast to check it, and the read below does not
                // depend on it.
                val mutex = UserProfileStore.dispatcher
                mutex.lock(null)
                // The sorted list is the value of the try expression, so the emit chained after
                // finally runs only once the lock has been released.
                try { (owner as UserProfileStore).database().localLogWeightDao().getAllLog().sortedWith(MultiComparator(compareBy<LogWeight> { it.time }, 0)) }
                finally { mutex.unlock(null) }.also {
                    (delegate as FlowCollector<Any?>).emit(it)
                }
            }
            1 -> {
                // Records a failure thrown downstream before passing it on.
                try {
                    (delegate as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    throw e.also {
                        (owner as Ref.ObjectRef<Any?>).element = it
                    }
                }
            }
            2 -> {
                // Keeps the first value matching the predicate and stops the collection.
                if ((delegate as suspend (Any?) -> Boolean).invoke(
                        value
                    )
                ) {
                    (owner as Ref.ObjectRef<Any?>).element = value
                    // The exception carries this collector as its owner, so the operator that
                    // installed it can tell its own abort apart from one raised elsewhere.
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                // Runs the action, then passes the original value on.
                (owner as suspend (Any?) -> Any?).invoke(
                    value
                )
                (delegate as FlowCollector<Any?>).emit(value)
            }
            else -> emitStartEvent((value as Number).toInt())
        }
    }

    // Emits START once, on the first positive subscriber count.
    suspend fun emitStartEvent(i: Int) {
        // Zero or negative counts are ignored; for counts 0, 1, 2, 0, 1 only the first 1 emits
        // START, because the flag is never reset.
        if (i > 0) {
            val started = owner as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (delegate as FlowCollector<Any?>).emit(
                    SharingCommand.START
                )
            }
        }
    }
}
