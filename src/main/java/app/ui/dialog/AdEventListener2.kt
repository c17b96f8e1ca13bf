package app.ui.dialog

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Runs [onFinished] once the task completes, whatever its result; [kind] tells the call sites apart. */
class AdEventListener2<T>(private val onFinished: () -> Unit, private val kind: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        onFinished()
    }
}
