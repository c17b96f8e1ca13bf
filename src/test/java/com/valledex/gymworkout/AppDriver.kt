package com.valledex.gymworkout

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives the app as its host does: the launcher activity that the manifest names is created with
 * the app's own Application, the main looper runs until nothing is due, and each activity that the
 * app starts is created in turn and comes to the front. Clicks go to the views on screen (the
 * front activity and the dialogs it shows).
 */
object AppDriver {
    private val controllers = ArrayList<ActivityController<out Activity>>()

    /** The activity in front. */
    val front: Activity get() = controllers.last { !it.get().isFinishing }.get()

    /** Starts the app from its launcher, as a first run unless the stored state says otherwise. */
    fun start(): Activity {
        controllers.clear()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        launch(intent)
        return settle()
    }

    /** Starts the app as a user who finished the first run before (the intro was completed). */
    fun startReturning(): Activity {
        prefs().edit().putBoolean("set_intro", true).putBoolean("set_up_account", true).commit()
        return start()
    }

    /** The app's shared preferences file. */
    fun prefs() = RuntimeEnvironment.getApplication()
        .getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)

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
            val step = due.minus(Duration.ofMillis(SystemClock.uptimeMillis())).coerceAtLeast(Duration.ofMillis(1))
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

    /** Presses back on the front activity. */
    fun back(): Activity {
        (front as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        return settle()
    }

    /** The roots on screen: the front activity's window and each dialog that shows over it. */
    fun roots(): List<View> =
        listOf(front.window.decorView) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
            .mapNotNull { it.window?.decorView }

    /** The view with [id] that shows (the top-most window first). */
    fun <T : View> view(id: Int): T {
        for (root in roots().reversed()) {
            val v = root.findViewById<T>(id)
            if (v != null && v.isShown) return v
        }
        error("no view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} on screen")
    }

    /** Clicks the view with [id] and lets the app settle. */
    fun click(id: Int): Activity {
        view<View>(id).performClick()
        return settle()
    }

    /** Clicks the shown text view whose text is [text] (the top-most window first). */
    fun clickText(text: String): Activity {
        for (root in roots().reversed()) {
            val v = find(root) { it is TextView && it.text.toString() == text && it.isShown }
            if (v != null) {
                v.performClick()
                return settle()
            }
        }
        error("no text \"$text\" on screen: ${visibleTexts()}")
    }

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The texts that show on screen, in layout order (dialogs after the activity). */
    fun visibleTexts(activity: Activity = front): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { d -> d.window?.decorView?.let(::walk) }
        return out
    }
}
