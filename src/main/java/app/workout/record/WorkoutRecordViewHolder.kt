package app.workout.record

import androidx.recyclerview.widget.RecyclerView
import app.binding.QuadViewBinding
import app.workout.adapter.WorkoutAdapter

/** A past record of one exercise: its sets list, date, time and name. */
class WorkoutRecordViewHolder(val adapter: WorkoutAdapter, val binding: QuadViewBinding) :
    RecyclerView.ViewHolder(binding.root)
