/*
 * Holds a WorkoutAdapter row bound to one grouped record set.
 */
package app.workout.record

import androidx.recyclerview.widget.RecyclerView
import app.workout.adapter.WorkoutAdapter

class RecordSetViewHolder(val adapter: WorkoutAdapter, val binding: ItemRecordSetBinding) :
    RecyclerView.ViewHolder(binding.root)
