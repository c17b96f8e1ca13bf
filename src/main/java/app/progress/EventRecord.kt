package app.progress

import androidx.recyclerview.widget.RecyclerView

/** A recorded-session row (date, title, duration) of TrainingAdapter kind 0. */
class EventRecord(
    val adapter: TrainingAdapter,
    val binding: ItemHistoryRecordBinding,
) : RecyclerView.ViewHolder(binding.root)
