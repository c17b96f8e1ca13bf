package app.state

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/**
 * The failure handler of the home screen's data flows (the user, the weight log; used with
 * TransformingFlow mode 2): a failed read is logged and the flow ends without a value.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StateAction(kind: Int, target: Any?, mode: Int): suspend (FlowCollector<Any?>, Throwable) -> Unit =
    { _, error -> Log.e("HomeViewModel", "Unable to read the stored data", error) }
