package app.exercise.list

import androidx.recyclerview.widget.RecyclerView
import banner.ItemBannerPremiumBinding

/** The premium banner row at the top of the library list. */
class PremiumBannerHolder(
    val adapter: ExerciseAdapter,
    val binding: ItemBannerPremiumBinding,
) : RecyclerView.ViewHolder(binding.root)
