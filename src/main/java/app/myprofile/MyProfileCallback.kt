package app.myprofile

import android.widget.Toast
import com.valledex.gymworkout.R
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity

/** Ends a profile save: kind 0 (age) and 2 (profile) tell it was saved, other kinds that it failed. */
class MyProfileCallback(val activity: MyProfileActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing || activity.isDestroyed) return
        val message = when (kind) {
            0, 2 -> R.string.profile_saved
            else -> R.string.something_went_wrong
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
