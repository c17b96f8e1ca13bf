/*
 * Sends one feedback message through FeedbackViewModel, with one fixed address as both sender and
 * recipient, then logs the outcome.
 */
package app.feedback

import android.util.Log
import kotlinx.coroutines.CoroutineScope

class SendFeedbackCoroutine(
    private val viewModel: FeedbackViewModel, private val subject: String, private val body: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val feedbackEmail = "feedback@support.example"
        val result = viewModel.sendFeedback(
            feedbackEmail, feedbackEmail, subject, body, "APP_PASSWORD_PLACEHOLDER"
        )
        if (result.isSuccess) {
            Log.e("TAG", "✅ Gửi thành công")
        }

        // Only a failed Result holds an exception, so exactly one of the two logs runs.
        result.exceptionOrNull()?.let { error ->
            error.printStackTrace()
            Log.e("TAG", "❌ Lỗi khi gửi: ${error.message}")
        }
    }
}
