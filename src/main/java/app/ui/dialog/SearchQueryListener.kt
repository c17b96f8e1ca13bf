/*
 * Serves as a one-argument callback whose argument type depends on mode: search text for mode 1, a
 * removed filter id for mode 0, and a whole new ExerciseFilters for any other mode, such as the
 * mode 2 that ClickHandler2 passes. Every branch updates what it must and then reruns
 * applyExerciseFilters with the shared selected holder.
 */
package app.ui.dialog

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.valledex.gymworkout.databinding.DialogSheetSelectExerciseBinding as ComponentContainer
import com.valledex.gymworkout.R
import kotlin.jvm.internal.Ref

class SearchQueryListener(
    private val selected: Ref.ObjectRef<ExerciseFilters>,
    private val binding: ComponentContainer, private val onChanged: Function2<*, *, *>?,
    private val adapter: Ref.ObjectRef<ExerciseFilterBinder>,
    private val activity: FragmentActivity,
    private val catalogue: ArrayList<*>?,
    private val mode: Int,
) : (Any?) -> Unit {
    /**
     * Shorthand for the search text listener, mode 1.
     */
    constructor(
        binding: ComponentContainer, onChanged: Function2<*, *, *>?,
        selected: Ref.ObjectRef<ExerciseFilters>,
        adapter: Ref.ObjectRef<ExerciseFilterBinder>,
        activity: FragmentActivity,
        catalogue: ArrayList<*>?,
    ) : this(selected, binding, onChanged, adapter, activity, catalogue, 1)

    override fun invoke(value: Any?) {
        // mode 1 receives the search text, the other modes receive newly applied filters
        when (mode) {
            1 -> {
                // An empty query shows the search icon, and any text shows the clear icon.
                val query = value as String
                (binding.ivClearText as ImageView).setImageResource(if (query.isEmpty()) R.drawable.ic_search else R.drawable.ic_clear_input)
                applyExerciseFilters(binding, onChanged, selected, adapter, activity, catalogue)
            }
            0 -> {
                // The filter summary reports the id of a removed filter chip, or 0 for clear all.
                val removed = value as Int
                val current = selected.element
                // The id is taken out of both collections; for example, muscles [3, 5], equipment
                // [5, 8] and a removed id of 5 give [3] and [8].
                selected.element = if (removed == 0) ExerciseFilters()
                else ExerciseFilters(current.muscles - removed, current.equipment - removed)
                applyExerciseFilters(binding, onChanged, selected, adapter, activity, catalogue)
            }
            else -> {
                // Replaces the filters wholesale with the ones the filter sheet applied.
                selected.element = value as ExerciseFilters
                applyExerciseFilters(binding, onChanged, selected, adapter, activity, catalogue)
            }
        }
    }
}
