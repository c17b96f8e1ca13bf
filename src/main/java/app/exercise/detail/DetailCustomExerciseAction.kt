package app.exercise.detail

import android.content.Intent
import app.ads.AdClosedListener
import app.ads.AnalyticsHelper
import com.valledex.gymworkout.ui.component.detailcustomexercise.DetailCustomExerciseActivity
import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity

/**
 * Deferred actions of the custom workout detail: kind 2 plays the rewarded ad and starts the
 * practice once it is closed, any other kind closes the screen.
 */
class DetailCustomExerciseAction(
    private val activity: DetailCustomExerciseActivity,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> AnalyticsHelper.lock.showRewardedAd(activity, AdClosedListener {
                activity.startActivity(
                    Intent(activity, PracticeWorkoutsActivity::class.java)
                        .putExtra("training_exercise", activity.viewModel.trainingExercise)
                )
            })
            else -> activity.finish()
        }
        return Unit
    }
}
