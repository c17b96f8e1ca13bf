/*
 * Pages for the gender pager, which binds one image per page and takes its page count from
 * GenderImageEnum.
 */
package pageradapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valledex.gymworkout.R
import com.valledex.gymworkout.data.enums.GenderImageEnum
import com.valledex.gymworkout.ui.component.gender.GenderActivity
import databinding.ItemGenderPageBinding

/** The gender pager's pages: page 0 is male, page 1 female, in GenderImageEnum order. */
class GenderPagerAdapter(val activity: GenderActivity) :
    RecyclerView.Adapter<GenderPagerAdapter.PageHolder>() {

    class PageHolder(val binding: ItemGenderPageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(ItemGenderPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        /**
         * Only the position equal to Intro1's ordinal shows the male image; every other position
         * shows the female one.
         */
        holder.binding.ivGender.setImageResource(
            if (position == GenderImageEnum.Intro1.ordinal) R.drawable.ic_gender_male else R.drawable.ic_gender_female
        )
    }

    /**
     * Adding or removing a GenderImageEnum entry changes the number of pages.
     */
    override fun getItemCount(): Int = GenderImageEnum.entries.size
}
