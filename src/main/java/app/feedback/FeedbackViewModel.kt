/*
 * Keeps the picked image list and a toggle as LiveData, and sends feedback mail. The two-argument
 * sendFeedback hands subject and body to SendFeedbackCoroutine, which calls the five-argument
 * overload. That overload runs SendFeedbackEmail on Dispatchers.IO and returns its Result.
 */
package app.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FeedbackViewModel(private val application: Application) : BaseViewModel(application) {
    val mutableImages = MutableLiveData<MutableList<String>>(mutableListOf())
    /**
     * This is the same LiveData object as mutableImages, so every reader and writer shares one
     * holder.
     */
    val images: MutableLiveData<MutableList<String>> = mutableImages

    /** Flipped by the add-photo row; each change opens the photo picker. */
    private val mutableSendStatus = MutableLiveData<Boolean>()
    val toggleState: MutableLiveData<Boolean> = mutableSendStatus

    @JvmName("sendFeedback")
    suspend fun sendFeedback(
        senderAddress: String,
        recipients: String,
        subject: String,
        body: String,
        password: String
    ): Result<Unit> {
        // The arguments go to SendFeedbackEmail in its own order, which differs from this method's
        // parameters, so check its constructor before reordering anything.
        val withContext = withContext(
            context = Dispatchers.IO,
            block = SendFeedbackEmail(senderAddress, password, recipients, subject, this, body, null)
                as suspend CoroutineScope.() -> Result<Unit>
        )
        return withContext
    }

    /** The feedback screen's send: the subject and body go out through SendFeedbackCoroutine. */
    suspend fun sendFeedback(subject: String, body: String) = coroutineScope {
        // coroutineScope suspends the caller until the send and its logging both finish.
        SendFeedbackCoroutine(this@FeedbackViewModel, subject, body).invoke(this)
    }

    companion object {
        /** The boxed results that SendFeedbackEmail hands back. */
        @JvmStatic
        fun sendSucceeded(): Any = Result.success(Unit)

        @JvmStatic
        fun sendFailed(error: Throwable): Any = Result.failure<Unit>(error)
    }
}
