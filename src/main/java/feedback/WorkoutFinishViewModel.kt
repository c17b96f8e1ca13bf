/*
 * Holds the workout-finish actions that reach beyond the screen: logging completed exercises and
 * sending feedback email. sendFeedback launches FeedbackEmailJob on IO, which calls back into
 * sendFeedbackEmail, which delegates to a new FeedbackViewModel.
 */
package feedback

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.feedback.FeedbackViewModel
import base.BaseViewModel
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutFinishViewModel(application: Application) : BaseViewModel(application) {
    val app: Application = application

    /** Logs the completion of each exercise of the finished workout. */
    suspend fun updateWorkoutExercises(exercises: List<WorkoutExercise>) {
        ExerciseResourceLoader(exercises, this)
    }

    fun sendFeedback(subject: String, feedback: String) {
        viewModelScope.launch(Dispatchers.IO) {
            FeedbackEmailJob(this@WorkoutFinishViewModel, subject, feedback)
        }
    }

    suspend fun sendFeedbackEmail(
        toEmail: String,
        fromEmail: String,
        subject: String,
        body: String,
        appPassword: String
    ): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // A fresh FeedbackViewModel is built for every email, so no state is shared between
            // sends, and its Result is returned unchanged to the caller.
            FeedbackViewModel(app).sendFeedback(fromEmail, toEmail, subject, body, appPassword)
        }
    }
}
