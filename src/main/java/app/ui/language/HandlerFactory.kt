package app.ui.language

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLanguageBinding

/** A row of LanguageAdapter. */
class HandlerFactory(val adapter: LanguageAdapter, val binding: ItemLanguageBinding) :
    RecyclerView.ViewHolder(binding.root)
