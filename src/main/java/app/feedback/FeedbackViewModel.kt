package app.feedback

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackViewModel(private val application: Application) : BaseViewModel(application) {
    /**
     * Starts as an empty list, so observers never receive null before the first update.
     */
    private val mutableImages = MutableLiveData<MutableList<String>>(mutableListOf())
    val images: MutableLiveData<MutableList<String>> = mutableImages

    private val mutableSendStatus = MutableLiveData<Boolean>()
    val sendStatus: MutableLiveData<Boolean> = mutableSendStatus

    /**
     * Runs SendFeedbackEmail on Dispatchers.IO so the send blocks an IO thread instead of the
     * caller's, and returns the Result produced by that block.
     */
    suspend fun sendFeedback(
        senderAddress: String,
        recipients: String,
        subject: String,
        body: String,
        password: String
    ): Result<Unit> {
        val withContext = withContext(
            context = Dispatchers.IO,
            block = SendFeedbackEmail(senderAddress, password, recipients, subject, this, body)
        )
        return withContext
    }
}
