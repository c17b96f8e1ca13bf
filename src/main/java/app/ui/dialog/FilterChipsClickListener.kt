package app.ui.dialog

import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import app.databinding.ExerciseFilterSheetBinding
import app.workout.adapter.WorkoutAdapter
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlin.jvm.internal.Ref

/** The filter sheet's reset: clears the muscle chips and the equipment picks, then refreshes the count. */
class FilterChipsClickListener(
    private val selection: Ref.ObjectRef<ExerciseFilters>,
    private val muscleChips: LinkedHashMap<Int, CompoundButton>,
    private val adapter: WorkoutAdapter,
    private val activity: FragmentActivity,
    private val exercises: ArrayList<WorkoutExercise>,
    private val query: String,
    private val binding: ExerciseFilterSheetBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        selection.element = ExerciseFilters()
        for (chip in muscleChips.values) {
            chip.isChecked = false
        }
        // The equipment adapter keeps its picked ids in its context field.
        if (adapter.context != emptySet<Int>()) {
            adapter.context = emptySet<Int>()
            adapter.notifyDataSetChanged()
        }
        refreshFilterSheet(activity, exercises, selection, query, binding)
    }
}
