/*
 * Applies an edited measurement to a captured user and saves the copy through the activity. It
 * receives the new value and its unit ordinal and ignores the string argument. Kind 0 replaces
 * height and its unit, kind 1 replaces target weight and its unit, and any other kind replaces
 * weight and its unit.
 */
package app.myprofile

import com.valledex.gymworkout.data.model.User
import com.valledex.gymworkout.ui.component.myprofile.MyProfileActivity

class MyProfileUserUpdate(
    private val kind: Int,
    private val activity: MyProfileActivity,
    private val user: User
) :
    Function3<Float, String, Int, Unit> {
    override fun invoke(p1: Float, p2: String, p3: Int): Unit {
        val activity = this.activity
        val floatValue = p1.toFloat()
        val intValue = p3.toInt()
        when (this.kind) {
            0 -> {
                activity.saveUser(user.copy(height = floatValue, heightUnit = intValue))
            }

            1 -> {
                activity.saveUser(user.copy(targetWeight = floatValue, tarWeightUnit = intValue))
            }

            else -> {
                activity.saveUser(user.copy(weight = floatValue, weightUnit = intValue))
            }
        }
    }
}
