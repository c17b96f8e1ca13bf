/*
 * A chip row of the chosen filters: a tap looks up the row's current position in the adapter's
 * list and asks the search view model to remove that filter.
 */
package app.workout.filter

import androidx.recyclerview.widget.RecyclerView
import app.workout.adapter.WorkoutAdapter
import app.workout.muscle.ItemMuscleBinding
import v3.SearchExerciseViewModel

/** A chosen muscle or equipment filter; a tap removes it. */
class FilterViewHolder(val adapter: WorkoutAdapter, val binding: ItemMuscleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener {
            val position = absoluteAdapterPosition
            val items = adapter.data as ArrayList<*>
            // The position is NO_POSITION (-1) while the row is unbound or being removed, so this
            // check stops a late tap from indexing outside the list.
            if (position in items.indices) {
                (adapter.items as SearchExerciseViewModel).removeFilter(items[position])
            }
        }
    }
}
