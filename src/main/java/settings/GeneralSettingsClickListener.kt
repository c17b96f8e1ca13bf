package settings

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.valledex.gymworkout.ui.component.feedback.FeedbackActivity
import com.valledex.gymworkout.ui.component.generalsettings.GeneralSettingsActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import helper.ActivityHelper
import storage.CachePaths

/**
 * The rows of the general settings screen, by action: 0 clears the cache, 1 flips the sound
 * switch, 2 switches dark mode (stored as dark_mode), 3 opens my profile, 4 opens the feedback
 * (suggestions) screen.
 */
class GeneralSettingsClickListener(
    val activity: GeneralSettingsActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                activity.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
                var size = CachePaths.cacheSizeInBytes(activity.cacheDir)
                activity.externalCacheDir?.let { size += CachePaths.cacheSizeInBytes(it) }
                activity.binding.tvCacheSize.text = activity.getString(2131820550, (size / 1024).toString())
            }
            1 -> activity.binding.swVoice.isChecked = !activity.binding.swVoice.isChecked
            2 -> {
                val preferences = activity.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
                val dark = !preferences.getBoolean("dark_mode", false)
                preferences.edit().putBoolean("dark_mode", dark).apply()
                AppCompatDelegate.setDefaultNightMode(
                    if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            3 -> ActivityHelper.startActivity(activity, Intent(activity, MyProfileActivity::class.java))
            else -> ActivityHelper.startActivity(activity, Intent(activity, FeedbackActivity::class.java))
        }
    }
}
