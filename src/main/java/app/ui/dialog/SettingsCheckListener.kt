/*
 * Handles three checkbox toggles chosen by kind: the rest-timer and rotation groups of a
 * RestTimerBinding, and the volume group of a settings binding. Each branch swaps which views are
 * visible. It then records the new state in a different place: a preference store, the
 * WorkoutExercise itself, or shared preferences.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import databinding.GeneralSettingsBinding as VolumeBinding
import app.util2.hide
import app.util2.show
import restbinding.RestTimerBinding
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.ui.component.generalsettings.GeneralSettingsActivity

internal class SettingsCheckListener(
    private val target: Any,
    private val owner: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> with(target as RestTimerBinding) {
                if (isChecked) {
                    tvNotRestTimer.hide()
                    groupRestTimer.show()
                } else {
                    tvNotRestTimer.show()
                    // When unchecked, the group is set to INVISIBLE rather than going through
                    // hide(), and tvNotRestTimer is shown in its place.
                    groupRestTimer.visibility = View.INVISIBLE
                }
                (owner as PreferenceStore).putPreference(isChecked, "overall_rest")
            }
            1 -> with(target as RestTimerBinding) {
                if (isChecked) {
                    tvNotRotation.hide()
                    groupRotation.show()
                } else {
                    tvNotRotation.show()
                    groupRotation.visibility = View.INVISIBLE
                }
                (owner as WorkoutExercise).enableRest = isChecked
            }
            else -> {
                val code = GeneralSettingsActivity.defaultCode
                with(target as VolumeBinding) {
                    if (isChecked) {
                        groupVolume.show()
                    } else {
                        groupVolume.hide()
                    }
                }
                // Persist the sound effect toggle
                val context = (owner as GeneralSettingsActivity).viewModel.context
                val sharedPreferences = context.getSharedPreferences("app_shared_preference", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                editor.putBoolean("sound_effect_key", isChecked)
                // apply writes in the background, so the toggle does not block the UI thread on
                // disk.
                editor.apply()
            }
        }
    }
}
