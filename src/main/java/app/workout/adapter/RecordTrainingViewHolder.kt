package app.workout.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.l_2

/** The summary card of a finished workout: day (c), duration (d) and title (e). */
class RecordTrainingViewHolder(val adapter: WorkoutAdapter, val binding: l_2) : RecyclerView.ViewHolder(binding.b)
