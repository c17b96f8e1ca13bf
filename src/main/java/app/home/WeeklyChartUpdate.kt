package app.home

import app.progress.ChartUpdater
import com.github.mikephil.charting.data.BarEntry

/** Hands the weekly-sessions bars and their week labels to the progress tab. */
class WeeklyChartUpdate(
    private val liveData: ChartUpdater,
    private val entries: List<BarEntry>,
    private val labels: List<String>,
) {
    fun run() {
        liveData(entries to labels)
    }
}
