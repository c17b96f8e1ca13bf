/*
 * Chip listener that adds or removes one muscle id in the shared filters and then refreshes the
 * filter sheet.
 */
package app.ui.dialog

import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import app.databinding.ExerciseFilterSheetBinding
import kotlin.jvm.internal.Ref

class MuscleFilterListener(
    private val selection: Ref.ObjectRef<ExerciseFilters>,
    private val muscleId: Int,
    private val activity: FragmentActivity,
    private val exercises: ArrayList<com.valledex.gymworkout.data.model.WorkoutExercise>,
    private val sheetTag: String,
    private val binding: ExerciseFilterSheetBinding,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Set plus and minus return new sets. With muscles {1, 2}, checking 3 gives {1, 2, 3} and
        // unchecking 2 gives {1}; adding an id already present or removing an absent one changes
        // nothing.
        val newMuscles = if (isChecked) selection.element.muscles + muscleId
        else selection.element.muscles - muscleId
        val current = selection.element
        // The held filters are replaced rather than mutated, so every holder of the Ref sees the
        // update.
        selection.element = ExerciseFilters(newMuscles, current.equipment)
        refreshFilterSheet(activity, exercises, selection, sheetTag, binding)
    }
}
