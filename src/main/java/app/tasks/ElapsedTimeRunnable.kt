package app.tasks

import com.valledex.gymworkout.ui.component.practiceworkout.PracticeWorkoutsActivity
import format.TimeFormatter

/**
 * Posted to the main thread by the practice timer each second: stores the elapsed time on the
 * practice screen and shows it ("mm:ss", or "HH:mm:ss" from one hour on).
 */
class ElapsedTimeRunnable(
    private val kind: Int,
    private val elapsedMillis: Long,
    private val activity: PracticeWorkoutsActivity,
) : Runnable {
    override fun run() {
        activity.elapsedMillis = elapsedMillis
        val pattern = if (elapsedMillis >= 3_600_000L) "HH:mm:ss" else "mm:ss"
        activity.binding.tvTime.text = TimeFormatter.formatDuration(elapsedMillis, pattern)
    }
}
