package app.myprofile

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valledex.gymworkout.data.enums.UnitHeight
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity
import com.valledex.gymworkout.ui.component.setup.SetupStepActivity

/**
 * Result of a setup step opened from the profile. Steps that save by themselves return nothing;
 * the height step hands back "170 cm" / "5.5 ft" under KEY_TEMP_HEIGHT, which is saved here.
 */
class MyProfileResultCallback(val activity: MyProfileActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val height = result.data?.getStringExtra(SetupStepActivity.KEY_TEMP_HEIGHT) ?: return
        val user = activity.viewModel.editUser.value ?: return
        val amount = height.substringBefore(' ').toFloatOrNull() ?: return
        val isFeet = height.endsWith("ft")
        activity.saveUser(
            user.copy(
                height = if (isFeet) amount * 12f * 2.54f else amount,
                heightUnit = if (isFeet) UnitHeight.FT.ordinal else UnitHeight.CM.ordinal,
            )
        )
    }
}
