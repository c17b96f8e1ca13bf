/*
 * Turns weight logs into one chart point per day, from the 1st of the current month through today.
 * A day without a log repeats the last known weight, which may come from before this month. Times
 * are read in the default time zone and calendar.
 */
package app.home

import com.valledex.gymworkout.data.model.LogWeight
import com.github.mikephil.charting.data.Entry
import java.util.Calendar

/**
 * Calculates chart entries and labels for the current month of weight records.
 */
class WeightChartEntries(
    private val weights: List<LogWeight>,
    private val viewModel: WorkoutViewModel,
    private val scale: Float
) {

    suspend fun run(): Pair<List<Entry>, List<String>> {
        // With no logs at all, run returns two empty lists. Otherwise it always returns exactly
        // dayOfMonth entries and labels.
        if (weights.isEmpty()) {
            return emptyList<Entry>() to emptyList<String>()
        }

        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val dayOfMonth = today[Calendar.DAY_OF_MONTH]

        val firstOfMonth = (today.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Only logs from midnight on the 1st up to, but not including, midnight tomorrow are
        // grouped, so future-dated logs are left out.
        val tomorrowStart = tomorrow.timeInMillis

        // group weights by day of the month
        val calendar = Calendar.getInstance()
        val weightsThisMonth = weights
            .filter { it.time >= firstOfMonth.timeInMillis && it.time < tomorrowStart }
            .groupBy { rec ->
                calendar.timeInMillis = rec.time
                // The one calendar is reused for each record, so the group keys are day numbers 1
                // to 31.
                calendar[Calendar.DAY_OF_MONTH]
            }

        // find last known weight before this month for carry forward
        var lastWeight = weights
            .filter { it.time < firstOfMonth.timeInMillis }
            .maxByOrNull { it.time }
            ?.weightKg

        val allEntries = mutableListOf<Entry>()
        val labels = mutableListOf<String>()

        for (day in 1..dayOfMonth) {
            val weight = weightsThisMonth[day]
                ?.maxWithOrNull(compareBy({ it.time }, { it.id }))
            if (weight != null) {
                lastWeight = weight.weightKg
            }
            // X is zero-based, so the 5th sits at 4. Days before any known weight plot 0. With
            // scale 1, a log of 80 on day 2 and none on day 3 gives y 80 on both days.
            allEntries += Entry((day - 1).toFloat(), (lastWeight ?: 0f) * scale)
            // A label shows only on a day with its own log, so carried-forward days stay blank.
            labels += if (weight != null) day.toString() else ""
        }

        return allEntries.toList() to labels.toList()
    }
}
