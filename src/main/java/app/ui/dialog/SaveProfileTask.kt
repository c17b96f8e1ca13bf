/*
 * Saves a user profile. call reads the stored user, writes the new one, may append a weight log
 * entry, and then writes related preferences synchronously. Results come back through the two
 * BooleanRef fields, since the Callable returns Unit.
 */
package app.ui.dialog

import com.valledex.gymworkout.data.model.LogWeight
import com.valledex.gymworkout.data.model.User
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

class SaveProfileTask(
    val database: UserProfileStore,
    val profile: User,
    val forceWeightLog: Boolean,
    val weightLogged: Ref.BooleanRef,
    val equipmentCount: Int,
    val profileSaved: Ref.BooleanRef,
) : Callable<Unit> {
    override fun call() {
        val db = database.database()
        // Read before the insert so the comparison below sees the previous weight; with no stored
        // user this is null, and a log entry is always written.
        val currentUser = db.localUserDao().getUser()
        db.localUserDao().insertUser(profile)

        // A weight entry is skipped only when the weight is unchanged and a log already exists
        if (forceWeightLog || currentUser?.weight != profile.weight ||
            !db.openHelper.readableDatabase.query("SELECT 1 FROM LogWeight LIMIT 1").use { it.moveToFirst() }
        ) {
            // Example: 70 kg gives a weightLbs of about 154.32.
            db.localLogWeightDao().insertLog(
                LogWeight(
                    time = System.currentTimeMillis(),
                    weightKg = profile.weight,
                    // kg to lb
                    weightLbs = profile.weight * 2.2046225f
                )
            )
            weightLogged.element = true
        }

        // The apply blocks here are Kotlin's scope function, not SharedPreferences.apply, so
        // nothing is stored until commit runs in the last block.
        database.preferences
            .edit()
            .putInt("count_equipment", equipmentCount)
            .putInt("lbs_unit", profile.weightUnit)
            .apply {
                // is_custom_body_temp is written only while is_custom_body is unset or false.
                if (!database.preferences.getBoolean("is_custom_body", false)) {
                    putBoolean("is_custom_body_temp", true)
                }
            }
            .also { profileSaved.element = true }
            .apply {
                if (!commit()) {
                    throw IllegalStateException("Unable to save profile preferences")
                }
            }
    }
}
