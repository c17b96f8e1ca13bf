package v3

import android.annotation.SuppressLint
import com.valledex.gymworkout.ui.component.searchexercise.SearchExerciseActivity

/**
 * Observer of the search screen: kind 0 shows the matching exercises, any other kind shows the
 * chosen filters in the chip strip.
 */
class SearchUpdateListener(
    private val activity: SearchExerciseActivity,
    private val kind: Int,
) : (List<Any>) -> Unit {
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(items: List<Any>) {
        when (kind) {
            0 -> activity.adapterEx.differ.submitList(items.toMutableList())
            else -> {
                val adapter = activity.selectedAdapter ?: return
                val data = adapter.data as ArrayList<Any>
                data.clear()
                data.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
