/*
 * Drives the create-work progress screen from a running integer animation. Each frame moves the
 * seek bar, writes the percentage and picks the description text by progress band. When the bar
 * reaches its end, the plan screen opens once, guarded by the activity's animating flag, which
 * CreateWorkCallback also reads.
 */
package app.creatework

import android.animation.ValueAnimator
import android.content.Intent
import viewbinding.CreateWorkBinding
import kotlin.math.roundToInt
import app.util4.AppHelpers
import app.util2.AppUtils
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.creatework.CreateWorkActivity
import com.valledex.gymworkout.ui.component.startandplan.StartAndPlanActivity

class AnimatorProgressListener(
    private val activity: CreateWorkActivity,
    private val binding: CreateWorkBinding,
    private val goalUser: User,
    private val planUser: User
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Frames can still arrive while the activity is closing; in that case no views are touched
        // and no activity is started.
        if (activity.isDestroyed || activity.isFinishing) return

        val progress = animation.animatedValue as Int
        val b = binding

        b.seekBar.progress = progress.toFloat()

        val currentProgress = b.seekBar.progress
        val maxProgress = 2000
        // The seek bar holds a Float, so this is not integer division: progress 1000 gives 1000 /
        // 2000 * 100 = 50 percent.
        val percent = (currentProgress / maxProgress * 100).toInt()
        val percentText = AppHelpers.concatIntAndString(percent, "%")
        b.tvPercent.text = percentText

        val goalText: String
        val muscleText: String
        val muscleKeyword: String
        // Bands by percent: below 30 the goal line, 30 to 69 the muscle focus line, 70 to 89 the
        // recovery line, 90 and up the generating line. Only the goal and muscle lines get a
        // highlighted keyword.
        when {
            percent < 30 -> {
                goalText = activity.getString(R.string.goal_hypertrophy, goalUser.goal)
                AppUtils.highlightSpan(b.tvDesc, activity, goalText, goalUser.goal)
            }

            percent < 70 -> {
                muscleKeyword = activity.getString(goalUser.muscleFocus)
                muscleText = activity.getString(R.string.Muscle_group, muscleKeyword)
                AppUtils.highlightSpan(b.tvDesc, activity, muscleText, muscleKeyword)
            }

            percent < 90 -> {
                b.tvDesc.text =
                    activity.getString(R.string.analysis_recovery_and_stored_your_discipline)
            }

            else -> {

                b.tvDesc.text =
                    activity.getString(R.string.generating_your_workout_on_hypertrophy_lean_mass)
            }
        }
        // Progress is rounded because the Float may not land exactly on 2000. Setting animating
        // before starting the activity stops later frames at the same value from launching a
        // second screen.
        if (b.seekBar.progress.roundToInt() == maxProgress && !activity.animating) {
            activity.animating = true
            val intent = Intent(activity, StartAndPlanActivity::class.java)
            intent.putExtra("user_model", planUser)
            // NEW_TASK together with CLEAR_TASK clears the current task, so Back does not return
            // to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }


    }

}
