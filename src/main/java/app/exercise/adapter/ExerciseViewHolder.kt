package app.exercise.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A picker row: a tap on the row ticks it, the replace label takes this exercise and the image
 * opens its info.
 */
class ExerciseViewHolder(
    val exerciseAdapter: ExerciseAdapter,
    val binding: ItemExercisePickerBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ActionClickListener(this, exerciseAdapter, binding, 0))
        binding.tvReplace.setOnClickListener(ExerciseItemClickListener(this, exerciseAdapter, 0))
        binding.ivImage.setOnClickListener(ExerciseItemClickListener(this, exerciseAdapter, 1))
    }
}
