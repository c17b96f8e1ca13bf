package app.ui.progress

import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.databinding.GoalItemBinding

/** A goal card row of GoalMonthAdapter (goal mode). */
class GoalViewHolder(
    val adapter: GoalMonthAdapter,
    val binding: GoalItemBinding,
) : RecyclerView.ViewHolder(binding.root)
