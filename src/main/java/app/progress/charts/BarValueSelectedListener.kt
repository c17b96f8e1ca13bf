/*
 * Ties chart taps to the bar set's value label. A tap stores the tapped entry in the set's
 * ChartValueFormatter, and clearing the selection stores null.
 */
package app.progress.charts

import app.ui.dialog.ChartValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/** Shows the count of the tapped week's bar only (the set's formatter labels its selected entry). */
class BarValueSelectedListener(
    private val kind: Int,
    private val dataSet: BarDataSet,
    private val chart: BarChart,
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        (dataSet.valueFormatter as? ChartValueFormatter)?.selectedEntry = e
        // Redraws so the formatter runs again with the new selection; if the formatter is of
        // another type, only the redraw happens.
        chart.invalidate()
    }

    override fun onNothingSelected() {
        (dataSet.valueFormatter as? ChartValueFormatter)?.selectedEntry = null
        chart.invalidate()
    }
}
