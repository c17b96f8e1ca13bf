package app.workout.filter

import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.ClickHandler
import app.workout.adapter.WorkoutAdapter
import app.workout.equipment.ItemEquipmentBinding

/** A selectable equipment row of the filter sheet; a tap toggles the equipment. */
class EquipmentViewHolder(val adapter: WorkoutAdapter, val binding: ItemEquipmentBinding) :
    RecyclerView.ViewHolder(binding.row) {
    init {
        binding.row.setOnClickListener(ClickHandler(26, this, adapter))
    }
}
