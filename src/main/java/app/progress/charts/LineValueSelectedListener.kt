package app.progress.charts

import app.ui.dialog.ChartValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** Shows the label of the tapped weight point only (the formatter labels its selected entry). */
class LineValueSelectedListener(
    private val kind: Int,
    private val formatter: ChartValueFormatter,
    private val chart: LineChart,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        formatter.selectedEntry = e
        chart.invalidate()
    }

    override fun onNothingSelected() {
        formatter.selectedEntry = null
        chart.invalidate()
    }
}
