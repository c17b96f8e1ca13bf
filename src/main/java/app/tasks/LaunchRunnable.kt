package app.tasks

import android.content.Context
import android.content.Intent
import app.exercise.adapter.ActionRouter
import com.valledex.gymworkout.ui.component.home.HomeActivity
import com.valledex.gymworkout.ui.component.language.LanguageFirstOpenActivity
import com.valledex.gymworkout.ui.component.launch.LauncherActivity
import helper.ActivityHelper

/**
 * The launcher's route once start-up is done: a first run (the intro never finished) goes to the
 * first-open language pick, a later one to home. The splash interstitial gate comes first;
 * [isPreLoad] tells whether an ad was loaded for it.
 */
class LaunchRunnable(private val isPreLoad: Boolean, private val activity: LauncherActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val prefs = activity.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
        val next = if (prefs.getBoolean("set_intro", false)) {
            HomeActivity::class.java
        } else {
            LanguageFirstOpenActivity::class.java
        }
        ActivityHelper.runAction(activity, isPreLoad, ActionRouter(15, activity, Intent(activity, next)))
    }
}
