/*
 * Writes each step the user drags the bar to straight into the shared preferences, so the last
 * position is kept. Starting and stopping a touch need no work.
 */
package settings

import android.content.Context
import android.widget.SeekBar
import com.valledex.gymworkout.ui.component.generalsettings.GeneralSettingsActivity

/** The sound volume bar of the general settings: stores the chosen volume (sound_effect_volume). */
class SettingsSeekBarListener(val activity: GeneralSettingsActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set from code is not written back.
        if (!fromUser) return
        activity.viewModel.context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
            .edit()
            .putInt("sound_effect_volume", progress)
            .apply()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
