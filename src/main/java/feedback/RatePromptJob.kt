/*
 * Waits two seconds, then shows the rate dialog only if the activity is at least resumed and
 * neither finishing nor destroyed. One callback logs a rating event, and the other passes subject
 * and body to the activity's model through FunctionDispatcher kind 0.
 */
package feedback

import androidx.lifecycle.Lifecycle
import android.os.Bundle
import app.util2.AppUtils
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity
import kotlinx.coroutines.delay
import tracking.EventTracker

internal suspend fun RatePromptJob(activity: WorkoutFinishActivity) {
    delay(2000)
    if (!activity.isFinishing && !activity.isDestroyed && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        try {
            AppUtils.showRateDialog(
                activity,
                "show_rate_in_success",
                {
                    EventTracker.logEvent(activity, Bundle().apply { putString("handle_event", "rating_play") }, "handle_event")
                },
                { subject, body -> FunctionDispatcher(activity, 0).invoke(subject, body) }
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
