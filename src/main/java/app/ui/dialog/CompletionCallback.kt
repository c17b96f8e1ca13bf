/*
 * Runs one callback for two events: a Play services task finishing, whether it succeeded or
 * failed, and an ad being closed.
 */
package app.ui.dialog

import app.ads.AdClosedCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CompletionCallback(private val callback: () -> Unit) : AdClosedCallback, OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        callback()
    }

    override fun onAdClosed() {
        callback()
    }
}
