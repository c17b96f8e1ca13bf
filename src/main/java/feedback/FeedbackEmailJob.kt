/*
 * Sends one feedback email through the view model's sendFeedbackEmail and logs the outcome: an
 * error-level log on success, and a stack trace plus the failure message on failure.
 */
package feedback

import android.util.Log

internal suspend fun FeedbackEmailJob(
    viewModel: WorkoutFinishViewModel,
    subject: String,
    body: String
) {
    val result = viewModel.sendFeedbackEmail(
        toEmail = "feedback@mail.example",
        fromEmail = "feedback@mail.example",
        subject = subject,
        body = body,
        appPassword = "APP_PASSWORD_PLACEHOLDER"
    )

    result.onSuccess {
        Log.e("TAG", " ✅ Gửi thành công")
    }

    result.onFailure {
        it.printStackTrace()
        Log.e("TAG", "❌ Lỗi khi gửi: ${it.message}")
    }
}
