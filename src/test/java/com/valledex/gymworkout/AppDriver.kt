package com.valledex.gymworkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app as its host does: the launcher activity that the manifest names is created with
 * the app's own Application, the main looper runs until nothing is due, and each activity that the
 * app starts is created in turn and comes to the front.
 */
object AppDriver {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    /** The activity in front. */
    val front: Activity get() = controllers.last { !it.get().isFinishing }.get()

    fun start(): Activity {
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        launch(intent)
        return settle()
    }

    /** Runs the main looper (and its delayed work up to [maxWait]) and follows started activities. */
    fun settle(maxWait: Duration = Duration.ofSeconds(10)): Activity {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = Duration.ZERO
        while (true) {
            looper.idle()
            val next = nextStarted()
            if (next != null) {
                launch(next)
                continue
            }
            val due = looper.nextScheduledTaskTime
            if (due == Duration.ZERO || waited >= maxWait) break
            val step = due.minus(Duration.ofMillis(android.os.SystemClock.uptimeMillis())).coerceAtLeast(Duration.ofMillis(1))
            waited = waited.plus(step)
            looper.idleFor(step)
        }
        return front
    }

    private fun nextStarted(): Intent? {
        for (c in controllers.reversed()) {
            val intent = shadowOf(c.get()).nextStartedActivity
            if (intent != null) return intent
        }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        controllers.lastOrNull { !it.get().isFinishing }?.pause()?.stop()
        controllers.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** The texts that show on the screen of [activity], in layout order. */
    fun visibleTexts(activity: Activity = front): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
