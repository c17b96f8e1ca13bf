package app.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.databinding.ExerciseFilterSheetBinding
import com.valledex.gymworkout.databinding.DialogSheetSelectExerciseBinding
import app.workout.util.AppUtils
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.model.WorkoutExercise
import kotlin.jvm.internal.Ref

/**
 * The exercises whose name contains [query] (case-insensitive; blank matches all) and that match
 * the muscle and equipment [selection] (no selection matches all).
 */
fun filterExercises(
    context: Context,
    exercises: List<WorkoutExercise>,
    selection: ExerciseFilters,
    query: String,
): ArrayList<WorkoutExercise> {
    val text = query.trim().lowercase()
    val muscles = selection.muscles.toList()
    val equipment = selection.equipment.toList()
    val result = ArrayList<WorkoutExercise>()
    for (exercise in exercises) {
        if (text.isNotEmpty() && !context.getString(exercise.exerciseName).lowercase().contains(text)) continue
        if (selection.totalCount() > 0) {
            val detail = AppUtils.findExerciseDetail(exercise) ?: continue
            if (!AppUtils.matchesFilter(detail, muscles, equipment)) continue
        }
        result.add(exercise)
    }
    return result
}

/** Shows in the filter sheet how many exercises the current selection and search text match. */
fun refreshFilterSheet(
    activity: FragmentActivity,
    exercises: List<WorkoutExercise>,
    selection: Ref.ObjectRef<ExerciseFilters>,
    query: String,
    binding: ExerciseFilterSheetBinding,
) {
    val count = filterExercises(activity, exercises, selection.element, query).size
    binding.tvTitle.text = activity.getString(R.string.exercises_count, count)
}

/**
 * Filters the picker's exercises by its search text and [selected] filters: [onChanged] publishes
 * the list, and the summary under the search box shows the chips and the matching count.
 */
fun applyExerciseFilters(
    binding: DialogSheetSelectExerciseBinding,
    onChanged: Function2<*, *, *>?,
    selected: Ref.ObjectRef<ExerciseFilters>,
    filterBinder: Ref.ObjectRef<ExerciseFilterBinder>,
    activity: FragmentActivity,
    catalogue: ArrayList<*>?,
) {
    val query = binding.edtSearch.text.toString()
    @Suppress("UNCHECKED_CAST")
    (onChanged as ((String, ExerciseFilters) -> Unit)?)?.invoke(query, selected.element)
    @Suppress("UNCHECKED_CAST")
    val exercises = (catalogue ?: ArrayList<Any>()) as List<WorkoutExercise>
    filterBinder.element?.bind(selected.element, filterExercises(activity, exercises, selected.element, query).size)
}

/** The picker's filter summary and list as they start: every exercise, no filter. */
fun DialogSheetSelectExerciseBinding.configureFilterUi(
    onChanged: Function2<*, *, *>?,
    selected: Ref.ObjectRef<ExerciseFilters>,
    filterBinder: Ref.ObjectRef<ExerciseFilterBinder>,
    activity: FragmentActivity,
    catalogue: ArrayList<*>?,
) = applyExerciseFilters(this, onChanged, selected, filterBinder, activity, catalogue)
