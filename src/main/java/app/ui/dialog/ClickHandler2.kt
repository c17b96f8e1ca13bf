/*
 * Handles clicks on the exercise picker in one of two modes, fixed by the secondary constructor
 * used. Mode 0 opens the exercise filter bottom sheet unless one is already showing, seeding it
 * with the applied filters and the current search text. Mode 1 resets every filter and refreshes
 * the filter sheet. The Ref holders are shared with whoever built this handler, so writes to their
 * element are seen by the sheet, the search listener and later clicks.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.valledex.gymworkout.data.model.WorkoutExercise
import com.valledex.gymworkout.databinding.DialogSheetSelectExerciseBinding as ComponentContainer
import app.databinding.ExerciseFilterSheetBinding as ExerciseListListener
import app.workout.adapter.WorkoutAdapter
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref
import java.util.LinkedHashMap

/**
 * Fields the chosen mode does not use stay null; each secondary constructor fills exactly the
 * fields its mode dereferences with !!, and onClick relies on that pairing.
 */
class ClickHandler2 private constructor(
    private val mode: Int,
    private val activity: FragmentActivity,
    private val catalogue: ArrayList<*>,
    private val state: Ref.ObjectRef<Dialog?>?,
    private val binding: ComponentContainer?,
    private val applied: Ref.ObjectRef<ExerciseFilters>?,
    private val callback: Function2<*, *, *>?,
    private val adapter: Ref.ObjectRef<ExerciseFilterBinder>?,
    private val selected: Ref.ObjectRef<ExerciseFilters>?,
    private val chips: LinkedHashMap<*, Chip>?,
    private val filterAdapter: WorkoutAdapter?,
    private val query: String?,
    private val listener: ExerciseListListener?,
) : View.OnClickListener {
    /**
     * Mode 0: open the filter sheet, with state holding the sheet dialog between clicks.
     */
    constructor(
        state: Ref.ObjectRef<Dialog?>,
        activity: FragmentActivity,
        binding: ComponentContainer,
        catalogue: ArrayList<*>,
        applied: Ref.ObjectRef<ExerciseFilters>,
        callback: Function2<*, *, *>?,
        adapter: Ref.ObjectRef<ExerciseFilterBinder>,
    ) : this(0, activity, catalogue, state, binding, applied, callback, adapter, null, null, null, null, null)

    /**
     * Mode 1: clear the filters, the chips and the adapter's selection, then refresh.
     */
    constructor(
        selected: Ref.ObjectRef<ExerciseFilters>,
        chips: LinkedHashMap<*, Chip>,
        filterAdapter: WorkoutAdapter,
        activity: FragmentActivity,
        catalogue: ArrayList<*>,
        query: String,
        listener: ExerciseListListener,
    ) : this(1, activity, catalogue, null, null, null, null, null, selected, chips, filterAdapter, query, listener)

    override fun onClick(view: View?) {
        // mode 0 opens the filter sheet, mode 1 clears every filter
        when (mode) {
            0 -> {
                val dialog = state!!.element
                // A showing sheet blocks a second one; a null or dismissed dialog is replaced by
                // the new sheet.
                if (dialog == null || !dialog.isShowing) {
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the keyboard opened by the search field before the sheet appears.
                    manager.hideSoftInputFromWindow((binding!!.edtSearch as EditText).windowToken, 0)
                    val current = applied!!.element
                    val query = (binding.edtSearch as EditText).text.toString()
                    // The returned dialog is kept in state for the guard above; the mode 2
                    // listener stores the filters the sheet applies into applied and reruns the
                    // filtering.
                    state.element = BottomSheetHost.show(
                        activity,
                        DialogType.EXERCISE_FILTER,
                        2131886358,
                        ExerciseFilterSheetSetup(
                            activity,
                            current,
                            catalogue as ArrayList<WorkoutExercise>,
                            query,
                            SearchQueryListener(
                                selected = applied,
                                binding = binding,
                                onChanged = callback,
                                adapter = adapter!!,
                                activity = activity,
                                catalogue = catalogue,
                                mode = 2,
                            ),
                        ),
                    )
                }
            }
            else -> {
                val filters = selected!!
                // A fresh ExerciseFilters() is the cleared state, and other holders of the same
                // Ref see it through element.
                filters.element = ExerciseFilters()
                for (chip in chips!!.values) {
                    chip.isChecked = false
                }
                val workoutAdapter = filterAdapter!!
                // Rebinds only when the selection is not already empty, which avoids a full
                // notifyDataSetChanged on a clear that changes nothing.
                if (workoutAdapter.context != emptySet<Any>()) {
                    workoutAdapter.context = emptySet<Int>()
                    workoutAdapter.notifyDataSetChanged()
                }
                // Runs after the reset, so the refreshed sheet reads the empty filters.
                refreshFilterSheet(activity, catalogue as ArrayList<WorkoutExercise>, filters, query!!, listener!!)
            }
        }
    }
}
