/*
 * Binds each (weekday label, day-of-month) pair into a chip. A chip is marked as today by
 * comparing only its day number with the current day of the month.
 */
package app.exercise.detail2

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.progress.ItemDayChipBinding
import com.valledex.gymworkout.R
import java.util.Calendar

/** The 7-day strip of the progress tab: short weekday name over the day of the month; today stands out. */
class ChipAdapter(
    private val context: Context,
    private val days: List<Pair<String, Int>>,
) : RecyclerView.Adapter<ChipAdapter.DayViewHolder>() {

    /**
     * This value is read once, when the adapter is built. A strip still shown after midnight keeps
     * marking the previous day until a new adapter is made.
     */
    private val today = Calendar.getInstance().get(Calendar.DATE)

    class DayViewHolder(val binding: ItemDayChipBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(ItemDayChipBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val (dayOfWeek, dayOfMonth) = days[position]
        holder.binding.tvDayOfWeek.text = dayOfWeek
        holder.binding.tvDayOfMonth.text = dayOfMonth.toString()
        // Month and year are not compared. For example, a chip for 2 March matches while today is
        // 2 February.
        val isToday = dayOfMonth == today
        // Typeface and colour are set in both branches, so a recycled holder never keeps today's
        // style.
        holder.binding.tvDayOfMonth.setTypeface(null, if (isToday) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.tvDayOfMonth.setTextColor(
            ContextCompat.getColor(context, if (isToday) R.color.primary else R.color.text_color)
        )
    }
}
