package app.home

import android.content.Context
import prefs.AppPrefs
import app.ui.dialog.ExerciseCatalog
import com.valledex.gymworkout.data.enums.EquipmentEnum
import com.valledex.gymworkout.data.model.TrainingExercise
import com.valledex.gymworkout.data.model.User

internal fun WorkoutViewModel.loadExercisesCoroutine(
    user: User,
    context: Context
): MutableList<TrainingExercise> {

    val equipment: EquipmentEnum = user.equipment

    // Only TrainingExercise entries for the user's equipment remain; the list may be empty.
    val rawList = ExerciseCatalog.buildTrainingExercises(context)
        .filterIsInstance<TrainingExercise>()
        .filter { it.typeEquipment == equipment }
        .toMutableList()

    val focus: Int = user.muscleFocus

    // -------- Reorder by focus --------
    // Maps the muscle focus string to the title string of the exercise placed first
    val focusTitle = when (focus) {
        // Any focus value not listed below falls back to the else title.
        2131820595 -> 2131820596
        2131820635 -> 2131820640
        2131820647 -> 2131820656
        2131820730 -> 2131820731
        2131820760 -> 2131820765
        2131821201 -> 2131821230
        2131821602 -> 2131821603
        else -> 2131820993
    }

    // Titles are compared as localized strings.
    val targetIndex = rawList.indexOfFirst { it.title == context.getString(focusTitle) }
    // When no title matches, the built order is kept; only the first match moves to the front.
    if (targetIndex != -1) {
        val exercise = rawList.removeAt(targetIndex)
        rawList.add(0, exercise)
    }

    // -------- Premium assignment --------
    // The stored premium flag is read but not used; exercises are never marked premium
    AppPrefs.sharedPreferences.getBoolean("prefs_premium_key", false)

    if (false) {
        rawList.forEachIndexed { index, ex ->
            ex.isPremium = (index % 3 == 0)
        }
    }

    return rawList
}
