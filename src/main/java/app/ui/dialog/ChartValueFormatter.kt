/*
 * Chart label formatter whose selectedEntry field, set by its caller, decides which single bar or
 * point gets a label.
 */
package app.ui.dialog

import com.github.mikephil.charting.formatter.ValueFormatter as LabelFormatter
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry

/** Shows a label only for the currently selected entry. */
class ChartValueFormatter : LabelFormatter() {
    var selectedEntry: Entry? = null

    override fun getBarLabel(thisEntry: BarEntry): String {
        // Bar labels drop the fraction, so 12.7 shows as 12. Point labels keep the full Float
        // text.
        return if (thisEntry == selectedEntry) thisEntry.y.toInt().toString() else ""
    }
    override fun getPointLabel(thisEntry: Entry?): String {
        return if (thisEntry == selectedEntry) thisEntry?.y.toString() else ""
    }
}
