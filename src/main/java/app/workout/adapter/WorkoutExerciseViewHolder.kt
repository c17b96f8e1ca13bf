package app.workout.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.QuadViewBinding

/** An exercise of a finished workout: image, its done sets, progress and name. */
class WorkoutExerciseViewHolder(val adapter: WorkoutAdapter, val binding: QuadViewBinding) :
    RecyclerView.ViewHolder(binding.root)
