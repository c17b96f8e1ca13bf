/*
 * Reacts to view-model updates on the create-work screen. A loaded user sets the highlighted goal
 * text and starts a 2.5-second animation from 0 to 2000, whose frames AnimatorProgressListener
 * handles. A true failure flag shows an error toast and closes the screen.
 */
package app.creatework

import android.animation.ValueAnimator
import android.widget.Toast
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.creatework.CreateWorkActivity

/**
 * Observer for the create-work screen: mode 0 handles the loaded user, any other mode
 * handles the save-failure flag.
 */
class CreateWorkCallback(
    private val activity: CreateWorkActivity,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val user = value as User
                val mainGoal = activity.getString(R.string.goal_hypertrophy, user.goal)
                activity.highlightSubstring(mainGoal, user.goal)
                // A null animator counts as not started. The animation starts only if none is
                // running and the plan screen has not been launched yet, so repeated user updates
                // do not restart it.
                val isAnimRunning = activity.animator?.isStarted ?: false
                if (!isAnimRunning && !activity.animating) {
                    val binding = activity.bindingDelegate.value
                    val animator = ValueAnimator.ofInt(0, 2000)
                    activity.animator?.cancel()
                    activity.animator = animator
                    animator.duration = 2500
                    // The same user feeds both the description text and the extra sent to the plan
                    // screen.
                    animator.addUpdateListener(
                        AnimatorProgressListener(
                            activity,
                            binding,
                            user,
                            user
                        )
                    )
                    animator.start()
                }
            }

            else -> {
                // A false flag does nothing; only true leads to the toast and finish.
                val failed = value as Boolean
                if (failed) {
                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    activity.finish()
                }
            }
        }
    }
}
