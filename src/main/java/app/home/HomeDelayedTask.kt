/*
 * Runs delayed work on the home activity, chosen by kind. Kind 0 routes to a tab from launch
 * extras, kind 1 shows the fallback state, and any other kind hides the progress group. Kind 0 and
 * the default first check that the activity is neither destroyed nor finishing, since the task may
 * run after the screen has closed.
 */
package app.home

import app.util2.hide
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.home.HomeActivity

class HomeDelayedTask(val activity: HomeActivity, val kind: Int) : Runnable {
        override fun run() {
            when (kind) {
                0 -> with(activity) {
                    if (!this@with.isDestroyed && !isFinishing) {
                        // Extras are checked in this order: workout tab, then settings tab, then a
                        // tab index (go_home_after, else page_home). For the index, -1 means none was given.
                        if (intent.getBooleanExtra("go_exercise_after_buy", false)) {
                            binding.bottomNavigation.selectedItemId = R.id.nav_workout
                        } else if (intent.getBooleanExtra("go_settings_after_buy", false)) {
                            binding.bottomNavigation.selectedItemId = R.id.nav_setting
                        } else if (intent.getIntExtra("go_home_after", intent.getIntExtra("page_home", -1)) != -1) {
                            // This repeats the condition's lookup. For example, with go_home_after
                            // absent and page_home set to 2, tab 2 is posted to tabLiveData.
                            val intExtra: Int = intent.getIntExtra("go_home_after", intent.getIntExtra("page_home", -1))
                            viewModel.tabLiveData.value = intExtra
                        }
                    }
                }

                1 ->
                    activity.showFallbackState(true)

                else -> with(activity) {
                    if (!this@with.isDestroyed && !isFinishing) {
                        binding.groupProgress.hide()
                    }
                }
            }
        }
}
