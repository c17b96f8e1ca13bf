/*
 * Passes fixed addresses, the subject and the body to fetchWorkoutPlan, then logs its Result.
 */
package app.home

import android.util.Log

internal suspend fun WorkoutViewModel.sendFeedbackCoroutine(
    subject: String,
    body:    String
) {
    val result = fetchWorkoutPlan(
        "feedback@mail.example",
        "feedback@mail.example",
        subject,
        body,
        "YOUR_APP_PASSWORD"

    )
    if (result.isSuccess) {
        Log.e("TAG", " ✅ Gửi thành công")
    }
    // Only a failed Result reaches this branch, and its error is logged rather than rethrown.
    result.exceptionOrNull()?.let {
        it.printStackTrace()
        Log.e("TAG","❌ Lỗi khi gửi: $it")
    }
}
