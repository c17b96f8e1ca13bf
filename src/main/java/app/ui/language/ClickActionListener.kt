package app.ui.language

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLanguageFirstOpenBinding

/** A row of DefaultLanguageAdapter. */
class ClickActionListener(val adapter: DefaultLanguageAdapter, val binding: ItemLanguageFirstOpenBinding) :
    RecyclerView.ViewHolder(binding.root)
