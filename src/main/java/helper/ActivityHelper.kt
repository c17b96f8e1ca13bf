package helper

import android.app.Activity
import android.content.Intent
import app.ads.AdClosedListener
import app.ads.ConsentHolder
import app.intro.IntroClickHandler
import com.valledex.gymworkout.ui.component.startandplan.StartAndPlanActivity

/**
 * Navigation that passes the interstitial gate first (AdConfig.show): the action runs once the
 * interstitial is closed, or at once when none can show. [reload] covers the screen with the
 * loading dialog until the ad appears.
 */
object ActivityHelper {

    /** Passes the interstitial gate, then runs [action]. */
    @JvmStatic
    fun runAction(activity: Activity, reload: Boolean, action: () -> Any?) {
        ConsentHolder.instance.show(activity, reload, AdClosedListener { action() })
    }

    @JvmStatic
    fun proceed(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun perform(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun runGuarded(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun navigate(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun performBack(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun showInterAdsByTime(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun confirmDiscard(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    @JvmStatic
    fun close(activity: Activity, reload: Boolean, action: () -> Any?) = runAction(activity, reload, action)

    /** The splash interstitial of the first open, then [action]. */
    @JvmStatic
    fun showInterSplash(activity: Activity, action: () -> Any?) = runAction(activity, false, action)

    /** Opens [intent] after the gate. */
    @JvmStatic
    fun startActivity(activity: Activity, intent: Intent) = runAction(activity, true) { activity.startActivity(intent) }

    @JvmStatic
    fun launch(activity: Activity, intent: Intent) = startActivity(activity, intent)

    /** Closes the screen after the gate. */
    @JvmStatic
    fun finishActivity(activity: Activity) = runAction(activity, true) { activity.finish() }

    @JvmStatic
    fun close(activity: Activity) = finishActivity(activity)

    @JvmStatic
    fun navigateUp(activity: Activity) = finishActivity(activity)

    @JvmStatic
    fun navigateBack(activity: Activity) = finishActivity(activity)

    @JvmStatic
    fun goBack(activity: Activity) = finishActivity(activity)

    /**
     * Ends the setup flow after the gate: the plan summary's Start stores the set-up flags and
     * opens home (IntroClickHandler 10); another step just closes.
     */
    @JvmStatic
    fun finishFlow(activity: Activity) = runAction(activity, true) {
        if (activity is StartAndPlanActivity) {
            IntroClickHandler(activity, 10).onClick(activity.window.decorView)
        } else {
            activity.finish()
        }
    }
}
