/*
 * Sends a tap on a profile row to its editor, chosen by the kind the listener was built with. Each
 * tap reads the edit user from the activity's view model. The age picker hands its number to
 * MyProfileHandler. The height and weight rows pass that user to the shared height / weight dialog
 * with a MyProfileUserUpdate callback. The units dialog saves a changed copy through the activity.
 * Rows that need the user do nothing while it is null.
 */
package profile

import android.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import app.bodydetail.MeasureUnit
import app.myprofile.MyProfileHandler
import app.myprofile.MyProfileUserUpdate
import app.util3.AppUtils
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.UnitHeight
import com.valledex.gymworkout.data.enums.UnitWeight
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import com.valledex.gymworkout.ui.component.goal.SelectGoalActivity
import com.valledex.gymworkout.ui.component.musclefocus.MuscleFocusActivity
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity

/**
 * The profile rows, by kind: 0 Save (edits are stored as they are made, so it closes the screen),
 * 1 the muscle focus, 2 gender and 6 goal (their setup steps in edit mode), 3 age (a number picker),
 * 4 height and 5 weight (the height / weight picker), 7 units (metric or imperial for every field).
 */
class ProfileClickListener(val activity: MyProfileActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read at tap time and captured by the dialogs, so the units dialog copies the user as it
        // was when the row was tapped.
        val user = activity.viewModel.editUser.value
        when (kind) {
            0 -> activity.finish()
            1 -> activity.openActivity(MuscleFocusActivity::class.java)
            2 -> activity.openActivity(GenderActivity::class.java)
            3 -> {
                val picker = NumberPicker(activity).apply {
                    minValue = 18
                    maxValue = 100
                    // The start value is clamped into the picker's 18..100 range, so a stored age
                    // of 12 opens at 18.
                    value = activity.age.coerceIn(18, 100)
                }
                // Cancel has no listener and only dismisses; only Save passes the picked number
                // on.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.profile_age)
                    .setView(picker)
                    .setPositiveButton(R.string.lb_save) { _, _ -> MyProfileHandler(2, activity).invoke(picker.value) }
                    .setNegativeButton(R.string.body_detail_picker_cancel, null)
                    .show()
            }
            4 -> if (user != null) {
                // The height row uses POINT_CM with update kind 0; the weight row below differs
                // only by POINT_KG and kind 2.
                AppUtils.showHeightWeightDialog(activity, user, MeasureUnit.POINT_CM, false, MyProfileUserUpdate(0, activity, user))
            }
            5 -> if (user != null) {
                AppUtils.showHeightWeightDialog(activity, user, MeasureUnit.POINT_KG, false, MyProfileUserUpdate(2, activity, user))
            }
            6 -> activity.openActivity(SelectGoalActivity::class.java)
            else -> if (user != null) {
                // Any weight unit other than the KG ordinal counts as imperial and preselects row
                // 1.
                val imperial = user.weightUnit != UnitWeight.KG.ordinal
                AlertDialog.Builder(activity)
                    .setTitle(R.string.profile_units)
                    .setSingleChoiceItems(
                        arrayOf(activity.getString(R.string.profile_units_metric), activity.getString(R.string.profile_units_imperial)),
                        if (imperial) 1 else 0,
                    ) { dialog, which ->
                        val weightUnit = if (which == 1) UnitWeight.LB.ordinal else UnitWeight.KG.ordinal
                        // One choice sets all three units: row 1 gives LB for both weights and FT
                        // for height, row 0 gives KG and CM.
                        val heightUnit = if (which == 1) UnitHeight.FT.ordinal else UnitHeight.CM.ordinal
                        activity.saveUser(user.copy(weightUnit = weightUnit, tarWeightUnit = weightUnit, heightUnit = heightUnit))
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}
