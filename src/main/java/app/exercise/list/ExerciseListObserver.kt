/*
 * Reacts to fragment data changes, with kind choosing the job. Kind 0 turns a filter sheet result
 * or a removed chip into new filters for the view model, kind 1 refreshes the filter summary, and
 * any other kind handles a new exercise list. The list case switches between the empty state and
 * the list, decides whether section letters show, inserts native ads, and hands the result to the
 * adapter's differ. It reads the fragment's binding with !!, so it must only run while the
 * fragment's view exists.
 */
package app.exercise.list

import androidx.core.widget.NestedScrollView
import app.ads.AdUtilsHolder
import app.ads.NativeAdsUtil
import app.ui.dialog.ExerciseFilters
import com.valledex.gymworkout.data.model.WorkoutExercise
import app.util2.gone

class ExerciseListObserver(val kind: Int, val fragment: ExerciseListFragment) : (Any?) -> Unit {

    override operator fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // The filter sheet hands over the new filters; a summary chip hands over the
                // string id of the filter it removes, or 0 for clear all.
                val exerciseFilters = if (obj is Int) {
                    val current = fragment.viewModel.selectionLiveData.value ?: ExerciseFilters()
                    // The id is removed from both muscles and equipment, e.g. muscles {A, B} with
                    // id A leaves {B}; 0 drops every filter.
                    if (obj == 0) ExerciseFilters() else ExerciseFilters(current.muscles - obj, current.equipment - obj)
                } else obj as ExerciseFilters
                fragment.viewModel.applySelection(exerciseFilters)
            }

            1 -> {
                val exerciseFilters2 = obj as ExerciseFilters
                // The count covers only exercise entries in the workout data, not ads.
                fragment.filterSummary.bind(
                    exerciseFilters2,
                    (fragment.viewModel.workoutLiveData.value ?: emptyList())
                        .filterIsInstance<WorkoutExercise>().size
                )
            }

            else -> {
                val list = obj as List<Any>
                val value: List<WorkoutExercise> = list.filterIsInstance<WorkoutExercise>()
                val size: Int = value.size
                val nestedScrollView: NestedScrollView = fragment.binding!!.emptyState
                // 0 and 8 are View.VISIBLE and View.GONE, so only one of the empty state and the
                // list is shown.
                nestedScrollView.setVisibility(if (size == 0) 0 else 8)
                fragment.binding!!.rcvExercises.setVisibility(if (size > 0) 0 else 8)
                val exerciseAdapter: ExerciseAdapter = fragment.exerciseAdapter
                var z = false
                // Section letters are shown only without filters and search text.
                if ((fragment.viewModel.selectionLiveData.value?.totalCount()
                        ?: 0) == 0 && fragment.viewModel.query.isBlank()
                ) {
                    z = true
                }
                // Rows redraw their letter only when rebound, so a change of the flag notifies
                // every item, offset past the header if there is one.
                if (exerciseAdapter.showSections != z) {
                    exerciseAdapter.showSections = z
                    val size2: Int = exerciseAdapter.getItems().size
                    val i3 = if (exerciseAdapter.hasHeader) 1 else 0
                    exerciseAdapter.notifyItemRangeChanged(i3, size2)
                }
                fragment.filterSummary.bind(
                    fragment.viewModel.selectionLiveData.value
                        ?: ExerciseFilters(), size
                )
                if (!list.isEmpty()) {
                    // Only exercises are kept, ads are inserted into this mutable copy in place,
                    // and the fragment keeps a reference to it.
                    val replacedList = value.toMutableList<Any>()
                    fragment.exercises = replacedList
                    NativeAdsUtil.insertAdsIntoList(
                        fragment.requireActivity(),
                        replacedList,
                        "screen_exercise"
                    )
                    NativeAdsUtil.getFirstAdIndex("screen_exercise")?.let { firstAdIndex ->
                        AdUtilsHolder.instance.bindNativeAd(
                            fragment.requireActivity(),
                            firstAdIndex.toInt(),
                            fragment.binding!!.rcvExercises,
                            replacedList,
                            0,
                            "screen_exercise",
                            fragment
                        )
                    }
                    // Submits a copy so later changes to replacedList do not alter the differ's
                    // list; the progress group is hidden again once the diff is committed.
                    fragment.exerciseAdapter.differ.submitList(
                        replacedList.toList(),
                        Runnable { fragment.binding!!.groupProgress.setVisibility(8) })
                } else {
                    fragment.exercises = emptyList()
                    fragment.exerciseAdapter.differ.submitList(emptyList<Any>().toList(), null)
                }
                // Also hides the progress group at once, without waiting for the diff.
                fragment.binding!!.groupProgress.gone()
            }
        }
    }
}
