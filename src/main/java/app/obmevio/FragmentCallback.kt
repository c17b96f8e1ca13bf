package app.obmevio

import android.app.Dialog
import android.view.View
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

/**
 * Buttons of the prompt shown before the first custom save: kind 0 (save) remembers that it was
 * answered, any other kind (cancel) remembers the refusal. Both close the prompt, whose dismiss
 * runs the save.
 */
class FragmentCallback(
    private val activity: SaveCustomTrainingActivity,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.preferenceStore.putPreference(true, "is_show_rate_at_custom")
            else -> activity.preferenceStore.putPreference(true, "is_click_not_really_rate")
        }
        dialog.dismiss()
    }
}
