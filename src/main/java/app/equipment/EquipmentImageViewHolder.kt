package app.equipment

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemEquipmentBinding

/** A row of the equipment step. */
class EquipmentImageViewHolder(val adapter: SingleChoiceAdapter, val binding: ItemEquipmentBinding) :
    RecyclerView.ViewHolder(binding.root)
