package feedback

import androidx.lifecycle.Lifecycle
import app.util2.AppUtils
import com.valledex.gymworkout.ui.component.workoutfinish.WorkoutFinishActivity
import kotlinx.coroutines.delay
import rating.QueryConfig

internal suspend fun RatePromptJob(activity: WorkoutFinishActivity) {
    delay(2000)
    // After the 2000 ms wait the activity may be finishing or paused, so the dialog shows only
    // while it is still at least RESUMED.
    if (!activity.isFinishing && !activity.isDestroyed && activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        try {
            QueryConfig.showRateDialog(
                activity,
                "show_rate_in_success",
                {
                    AppUtils.logEventAndVersionStage1(activity, "handle_event", "rating_play")
                },
                FunctionDispatcher(activity, 0)
            )
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
