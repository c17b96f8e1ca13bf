package app.home

import app.progress.ChartUpdater
import app.ui.dialog.WeeklyWorkoutsSummary
import com.github.mikephil.charting.data.BarEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WeeklyBarChart(
    private val sessionTimes: List<Long>,
    private val weekStart: Int,
    private val liveData: ChartUpdater
    ) { // first day of the week, as a Calendar.DAY_OF_WEEK value

    suspend fun run() {
        // ── 1. Filter out any session times in the future ───────
        val now = System.currentTimeMillis()
        // Future times are dropped so they are never counted in the current week, and a list of
        // only future times gives no weeks.
        val times = sessionTimes.filter { it <= now }

        // ── 2. Build week list: from earliest record's week … up to today's week ──
        val weeks = mutableListOf<WeeklyWorkoutsSummary>().also { weeks ->
            val zone = TimeZone.getDefault()
            // find the earliest record, and the "now" boundary
            val earliest = times.minOrNull()

            // With no past sessions, entries and labels stay empty.
            if (earliest != null) {
                // align to the very first week start
                val cal = Calendar.getInstance(zone).apply {
                    timeInMillis = earliest
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    // back up to weekStart-day of this week
                    val diff = (get(Calendar.DAY_OF_WEEK) - weekStart + 7) % 7
                    // The +7 keeps diff non-negative. E.g. weekStart 2 and a record on day 5 gives
                    // diff 3, so three days are stepped back.
                    add(Calendar.DAY_OF_MONTH, -diff)
                }
                // loop until we've covered the week containing "now"
                while (cal.timeInMillis <= now) {
                    val start = cal.timeInMillis
                    // Adding calendar days keeps every week start at local midnight even when a
                    // week is not exactly 7 × 24 hours.
                    cal.add(Calendar.DAY_OF_MONTH, 7)
                    val end = cal.timeInMillis
                    // The range is half-open, so a session exactly at a week start counts only in
                    // that week.
                    val count = times.count { it >= start && it < end }
                    weeks += WeeklyWorkoutsSummary(start, count)
                }
            }
        }

        // ── 3. Build chart entries ──────────────────────────────────────
        val barEntries = weeks.mapIndexed { idx, wk ->
            BarEntry(idx.toFloat(), wk.count.toFloat())
        }

        // ── 4. Build x-axis labels (smart "Jan 01–07" format) ───────────────
        val labels = weeks.map { wk ->
            val locale = Locale.getDefault()
            val zone   = TimeZone.getDefault()
            val start  = Calendar.getInstance(zone).apply { timeInMillis = wk.startTime }
            // Six days after the start is the last day of the week.
            val end    = (start.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 6) }
            val sameMo = start[Calendar.MONTH] == end[Calendar.MONTH]
                    && start[Calendar.YEAR]  == end[Calendar.YEAR]

            val sdfStart = SimpleDateFormat("MMM dd", locale).apply { timeZone = zone }
            // The month is printed once when both ends share it, e.g. "Jan 01–07" but "Jan 29–Feb
            // 04".
            val sdfEnd = SimpleDateFormat(if (sameMo) "dd" else "MMM dd", locale)
                .apply { timeZone = zone }
            "${sdfStart.format(start.time)}–${sdfEnd.format(end.time)}"
        }

        withContext(Dispatchers.Main){
            WeeklyChartUpdate(liveData, barEntries, labels).run()
        }

    }
}
