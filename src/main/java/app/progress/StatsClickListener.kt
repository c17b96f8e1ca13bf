package app.progress

import android.view.View
import app.util2.hide
import app.util2.show
import com.valledex.gymworkout.R
import databinding.FragmentProgressBinding
import java.util.Calendar
import java.util.Locale

/**
 * Handles taps on the summary card arrows. Mode 0 shows today's record count and mode 1 shows the
 * weekly figure. Each mode hides the arrow it is attached to and shows the other one, so repeated
 * taps switch between the two views.
 */
class StatsClickListener(
    val mode: Int,
    val fragment: ProgressFragment,
    val binding: FragmentProgressBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Hide the second arrow, show the first one
                binding.ivRight2.hide()
                binding.ivRight.show()

                // Update the big text block
                binding.tvSummary.setText(fragment.viewModel.getTodayRecords().size.toString())
                binding.tvSummaryTitle.setText(fragment.getString(R.string.exercise_today))
                binding.tvSummarySub.setText(fragment.getString(R.string.weekly_average))
            }

            else -> {
                // Hide the first arrow, show the second one
                binding.ivRight.hide()
                binding.ivRight2.show()

                // Bounds of the current week, computed on the same calendar instance
                val calendar = Calendar.getInstance()
                // The end of the week is derived from this same calendar after it has been moved
                // to the start, so both bounds fall in the same week.
                val startOfWeek = calendar.apply {
                    set(
                        Calendar.DAY_OF_WEEK,
                        fragment.viewModel.firstDayOfWeek
                    ); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(
                    Calendar.SECOND,
                    0
                ); set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // Adding 6 days to the start lands on the last day of the week. The time is set
                // to the last millisecond so records from that whole day fall inside the
                // inclusive range.
                val endOfWeek = calendar.apply { add(Calendar.DAY_OF_YEAR, 6); set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59); set(Calendar.MILLISECOND, 999) }.timeInMillis

                // Count the records whose timestamp is within [startOfWeek, endOfWeek]
                val workoutsInWeek =
                    (fragment.viewModel.recordsLiveData.value ?: ArrayList()).filter { rec ->
                        rec.dayTime in startOfWeek..endOfWeek
                    }.size

                // Workouts per day with one decimal: 3 records in the week gives 0.4.
                val average = String.format(Locale.getDefault(), "%.1f", workoutsInWeek / 7f)

                binding.tvSummary.setText(average)
                binding.tvSummaryTitle.setText(fragment.getString(R.string.member_workouts))
                binding.tvSummarySub.setText(fragment.getString(R.string.last_7_days))
            }
        }
    }
}
