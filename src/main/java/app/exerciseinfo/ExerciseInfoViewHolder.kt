package app.exerciseinfo

import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ClickHandler
import app.workout.adapter.WorkoutAdapter

/** A row of a training's exercise list; a tap hands the exercise to the adapter's listener. */
class ExerciseInfoViewHolder(val adapter: WorkoutAdapter, val binding: ItemExerciseInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ClickHandler(4, adapter, this))
    }
}
