/*
 * Pushes a new item list into one of the activity's two adapters, chosen by kind. Kind 0 diffs the
 * list against the exercise adapter's backing list, replaces that list's contents, then dispatches
 * precise change events. Any other kind hands the list to the add-exercise adapter's updateItems.
 */
package app.obmevio

import androidx.recyclerview.widget.DiffUtil
import app.ui.dialog.ListDiffCallback
import com.valledex.gymworkout.ui.component.savecustomtraining.SaveCustomTrainingActivity

class WorkoutListUpdater(
    private val activity: SaveCustomTrainingActivity,
    private val kind: Int
) : Function1<List<Any?>, Unit> {
    override fun invoke(list: List<Any?>) {
        when (kind) {
            0 -> {
                val adapter = activity.exerciseAdapter
                val list2 = adapter.data as ArrayList<Any>
                val diff = ListDiffCallback(list2, list as List<Any>)
                // The diff is computed before the backing list is cleared, because the callback
                // compares against the old contents. Changes are dispatched only after the list
                // holds the new items.
                DiffUtil.calculateDiff(diff).apply {
                    list2.clear()
                    list2.addAll(list as List<Any>)
                    dispatchUpdatesTo(adapter)
                }
            }
            else -> {
                val adapter = activity.adapterAddExercise
                adapter.updateItems(list as List<Any>)
            }
        }

    }
}
