package ads.callback

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Continuation of a remote-config fetch (kind 22): once the fetched values are cached, the chain
 * goes on with the fetch response held in [target].
 */
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(target)
}
