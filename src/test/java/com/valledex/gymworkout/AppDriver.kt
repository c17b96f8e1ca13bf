package com.valledex.gymworkout

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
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

    /** Intents that the app started for other apps (no activity of its own matches), in order. */
    val external = ArrayList<Intent>()

    /**
     * Each activity that was started for a result: the activity that asked and the intent it sent
     * (held by their controllers, which keep an activity that recreates itself).
     */
    private val askers = HashMap<ActivityController<out Activity>, Pair<ActivityController<out Activity>, Intent>>()

    /** The activity in front (the last one when the app has closed them all). */
    val front: Activity get() = (controllers.lastOrNull { !it.get().isFinishing } ?: controllers.last()).get()

    /** The activities that still run, bottom to top. */
    val running: List<Activity> get() = controllers.map { it.get() }.filter { !it.isFinishing }

    /** Remote Config keys that the last start() set over the app's defaults. */
    private val remoteKeys = HashSet<String>()

    /**
     * Starts the app from its launcher, as a first run unless the stored state says otherwise.
     * [remote] stands for fetched Remote Config values: they go over the in-app defaults once the
     * launcher has loaded them, for this start only.
     */
    fun start(remote: Map<String, String> = emptyMap()): Activity {
        controllers.clear()
        external.clear()
        askers.clear()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        val values = remoteValues()
        values.keys.removeAll(remoteKeys)
        // The view-model factory keeps the Application it was first made with; each test has its own.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        launch(intent)
        values.putAll(remote)
        remoteKeys.clear()
        remoteKeys.addAll(remote.keys)
        return settle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun remoteValues(): MutableMap<String, String> {
        val config = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        val field = config.javaClass.getDeclaredField("values").apply { isAccessible = true }
        return field.get(config) as MutableMap<String, String>
    }

    /**
     * Clicks through the first run from where it stands (language pick: Next; intro pages: Next,
     * or the rating page's continue; first-run paywall: close) until home is in front, and
     * returns home. Call it after [start].
     */
    fun completeFirstRun(): Activity {
        repeat(30) {
            when (val a = front) {
                is com.valledex.gymworkout.ui.component.home.HomeActivity -> return a
                is com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity -> click(R.id.btnNext)
                is com.valledex.gymworkout.ui.component.intro.IntroActivity ->
                    click(if (a.findViewById<View>(R.id.nextButton).isShown) R.id.nextButton else R.id.tvNextNew)
                is com.valledex.gymworkout.ui.component.intro.IntroNewActivity -> click(R.id.btnNext)
                is com.valledex.gymworkout.ui.component.premium.PremiumFirstBeforeHomeActivity -> click(R.id.iv_close)
                else -> error("first run stopped on ${a.javaClass.name}: ${visibleTexts()}")
            }
        }
        error("first run did not reach home: ${front.javaClass.name} ${visibleTexts()}")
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
                // An implicit intent opens the app's own activity that its manifest matches;
                // one for another app (a web page, the store) is only recorded in [external].
                val target = next.component ?: RuntimeEnvironment.getApplication().packageManager
                    .resolveActivity(next, 0)?.activityInfo?.let { ComponentName(it.packageName, it.name) }
                if (target == null) external.add(next) else {
                    val asker = controllers.lastOrNull { !it.get().isFinishing }
                    val forResult = asker != null && shadowOf(asker.get()).peekNextStartedActivityForResult()?.intent?.filterEquals(next) == true
                    if (forResult) shadowOf(asker!!.get()).nextStartedActivityForResult
                    launch(Intent(next).setComponent(target))
                    if (forResult) askers[controllers.last()] = asker!! to next
                }
                continue
            }
            if (closeFinished()) continue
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
        val beneath = controllers.toList()
        controllers.add(Robolectric.buildActivity(cls, intent).setup())
        // As the host does, an intent that clears the task finishes every activity beneath.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) beneath.forEach {
            it.get().finish()
            takeDown(it)
            controllers.remove(it)
            askers.remove(it)
        }
    }

    private fun takeDown(c: ActivityController<out Activity>) {
        val state = (c.get() as LifecycleOwner).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) c.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
        if (state != Lifecycle.State.DESTROYED) c.destroy()
    }

    /**
     * When the top activity has finished (and another one still runs): takes it down, brings the
     * activity below back to the front and hands it the result if it asked for one. Returns
     * whether it did.
     */
    private fun closeFinished(): Boolean {
        val top = controllers.lastOrNull()?.takeIf { it.get().isFinishing } ?: return false
        if (controllers.all { it.get().isFinishing }) return false
        controllers.removeAt(controllers.size - 1)
        takeDown(top)
        val below = controllers.lastOrNull()?.takeIf { !it.get().isFinishing } ?: return true
        if (!(below.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) below.restart()
        askers.remove(top)?.let { (asker, intent) ->
            if (asker === below) shadowOf(below.get()).receiveResult(intent, shadowOf(top.get()).resultCode, shadowOf(top.get()).resultIntent)
        }
        below.resume()
        return true
    }

    /**
     * Settles until [done] holds, for work that the app hands to background threads (at most
     * [maxWait] of wall time).
     */
    fun settleUntil(maxWait: Duration = Duration.ofSeconds(10), done: () -> Boolean): Activity {
        val end = System.nanoTime() + maxWait.toNanos()
        while (!done() && System.nanoTime() < end) {
            settle()
            Thread.yield()
        }
        return settle()
    }

    /** Starts [intent] from the front activity, as one of the app's screens does, and lets the app settle. */
    fun open(intent: Intent): Activity {
        front.startActivity(intent)
        return settle()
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

    /**
     * Clicks the shown text view whose text is [text] (the top-most window first); a text that
     * takes no clicks passes the tap to the nearest clickable view around it, as a touch does.
     */
    fun clickText(text: String): Activity {
        for (root in roots().reversed()) {
            var v = find(root) { it is TextView && it.text.toString() == text && it.isShown }
            if (v != null) {
                while (!v!!.isClickable && v.parent is View) v = v.parent as View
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
