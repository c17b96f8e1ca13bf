package app.workout.adapter

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.l_2

/** A done set of a finished workout: number (c), reps (d) and the weight or equipment text (e). */
class SetViewHolder(val adapter: WorkoutAdapter, val binding: l_2) : RecyclerView.ViewHolder(binding.b)
