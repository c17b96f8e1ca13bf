/*
 * Declares an activity-result contract shape with untyped input and output; subclasses build the
 * launch intent and parse what comes back.
 */
package contract

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

import android.content.Context
import android.content.Intent

abstract class ResultContract {
    abstract fun createIntent(context: Context, input: Any?): Intent
    /**
     * Null by default, meaning no result is offered without launching the intent.
     */
    open fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? {
        return null
    }
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?
}
