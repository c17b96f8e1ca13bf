package app.ui.dialog

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.binding.ComponentContainer
import app.filter.applyExerciseFilters
import com.valledex.gymworkout.R
import kotlin.jvm.internal.Ref

/**
 * One callback type serves both the search box and the filter sheet. mode, fixed at construction,
 * decides how value is read.
 */
class SearchQueryListener(
    private val selected: Ref.ObjectRef<ExerciseFilters>,
    private val binding: ComponentContainer, private val onChanged: Function2<*, *, *>?,
    private val adapter: Ref.ObjectRef<ExerciseAdapter>,
    private val activity: FragmentActivity,
    private val catalogue: ArrayList<Any>?,
    private val mode: Int,
) : (Any) -> Unit {
    /**
     * This constructor always uses mode 1, so value must be the search text.
     */
    constructor(
        binding: ComponentContainer, onChanged: Function2<*, *, *>?,
        selected: Ref.ObjectRef<ExerciseFilters>,
        adapter: Ref.ObjectRef<ExerciseAdapter>,
        activity: FragmentActivity,
        catalogue: ArrayList<Any>?,
    ) : this(selected, binding, onChanged, adapter, activity, catalogue, 1)

    override fun invoke(value: Any) {
        // mode 1 receives the search text, the other modes receive newly applied filters
        when (mode) {
            1 -> {
                // A non-String value in mode 1 throws ClassCastException. Empty text shows the
                // search icon, and any other text shows the clear icon.
                val query = value as String
                (binding.searchIcon as ImageView).setImageResource(if (query.isEmpty()) R.drawable.ic_search else R.drawable.ic_clear_input)
                applyExerciseFilters(binding, onChanged, selected, adapter, activity, catalogue)
            }
            else -> {
                // The new filters are stored before re-filtering so applyExerciseFilters reads
                // them.
                selected.element = value as ExerciseFilters
                applyExerciseFilters(binding, onChanged, selected, adapter, activity, catalogue)
            }
        }
    }
}
