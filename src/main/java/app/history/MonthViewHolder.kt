package app.history

import androidx.recyclerview.widget.RecyclerView
import app.ui.progress.GoalMonthAdapter

/** A month page of the history calendar. */
class MonthViewHolder(
    val adapter: GoalMonthAdapter,
    val binding: ItemMonthCalendarBinding,
) : RecyclerView.ViewHolder(binding.root)
