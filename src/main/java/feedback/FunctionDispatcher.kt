/*
 * Adapts several two-argument callbacks to one Function2, with kind choosing how target, p1 and p2
 * are cast and used. Each kind must get its matching target and argument types, or the casts throw
 * ClassCastException. Kinds 0 to 2 pass a feedback subject and body to a send path, kind 3 folds
 * coroutine context elements into a count, kind 4 schedules an action on a Handler, and the
 * remaining kinds forward to static a methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package feedback

import android.os.Handler
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchRunnable
import app.exercise.adapter.ActionRouter
import app.home.sendFeedbackCoroutine
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity
import com.inmobi.media.Wa_2
import com.inmobi.media.X5_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import settings.SettingsFragment

internal class FunctionDispatcher(
    private val target: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (target as WorkoutFinishActivity).model.sendFeedback(
            p1 as String,
            p2 as String
        )

        1 -> Unit.also { (target as (String, String) -> Unit)(p1 as String, p2 as String) }
        2 -> {
            val viewModel = (target as SettingsFragment).viewModel.value
            val subject = p1 as String
            val body = p2 as String
            // Launches on IO and returns Unit at once, so the send runs after invoke returns and
            // is cancelled along with the fragment's view model scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.sendFeedbackCoroutine(subject, body)
            }
            Unit
        }

        3 -> {
            // Counts matching context elements; a foreign emitting job breaks the flow invariant
            val count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = (target as SafeCollector<*>).collectContext[key]
            if (key === Job) {
                val collectJob = collectElement as Job?
                var emissionJob: Job? = element as Job
                var emissionParentJob: Job? = null
                // Skip scope coroutines to reach the job that actually emitted
                while (emissionJob != null) {
                    if (emissionJob === collectJob || emissionJob !is ScopeCoroutine<*>) {
                        emissionParentJob = emissionJob
                        break
                    }
                    emissionJob = emissionJob.parent
                }
                if (emissionParentJob !== collectJob) {
                    error(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParentJob + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // This line is reached only when the emitting chain ends at the collecting job. A
                // null collecting job passes the check only when the walk up a chain of scope
                // coroutines ends at null, and then the count stays unchanged.
                if (collectJob != null) count + 1 else count
            } else {
                // For keys other than Job, the element must be the very instance in the
                // collector's context. A mismatch returns Int.MIN_VALUE; otherwise the count grows
                // by one, so 2 becomes 3.
                if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
        }

        4 -> {
            val delayMillis = p1 as Long
            val action = p2 as () -> Unit
            val runnable = DispatchRunnable(action, 7)
            val handler = target as Handler
            // The delayed post happens before the ActionRouter is built, so the action is already
            // scheduled whatever the caller does with the returned value.
            handler.postDelayed(runnable, delayMillis)
            ActionRouter(12, handler, runnable)
        }

        5 -> Wa_2.a(target as Wa_2, p1 as String, p2 as Map<String, String?>)
        else -> X5_2.a(target as X5_2, p1 as String, p2 as Map<String, String?>)
    }
}
