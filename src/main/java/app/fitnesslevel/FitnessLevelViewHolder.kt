package app.fitnesslevel

import androidx.recyclerview.widget.RecyclerView
import app.equipment.SingleChoiceAdapter
import databinding.ItemFitnessLevelBinding

/** A row of the fitness level step. */
class FitnessLevelViewHolder(val adapter: SingleChoiceAdapter, val binding: ItemFitnessLevelBinding) :
    RecyclerView.ViewHolder(binding.root)
