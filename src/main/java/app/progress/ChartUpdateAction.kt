/*
 * Builds and refreshes the progress screen's charts and total-volume text from results handed to a
 * single callback. Each ChartUpdateAction is made with a kind, the fragment and the view binding
 * that existed when the request was made. On invoke it first checks that this binding is still the
 * fragment's current one before touching any view. For chart kinds it builds a fresh
 * MPAndroidChart data set, styles it, attaches it with axis formatters and a selection listener,
 * and then asks the chart to recalculate and redraw.
 */
package app.progress

import android.graphics.Color
import android.graphics.DashPathEffect
import app.progress.charts.BarValueSelectedListener
import app.progress.charts.LineValueSelectedListener
import com.valledex.gymworkout.R
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.utils.Utils
import app.ui.dialog.ChartValueFormatter
import databinding.FragmentProgressBinding

/**
 * Handles three kinds of result, chosen by kind: 0 draws the weight line chart from entries and
 * labels, 1 sets the total volume text, and any other value draws the weekly sessions bar chart.
 * The value must have the type its kind expects, or the cast throws.
 */
class ChartUpdateAction(
    val kind: Int,
    val fragment: ProgressFragment,
    val binding: FragmentProgressBinding,
) : (Any?) -> Unit {
    /**
     * The Pair casts below check only that the value is a Pair; wrong element types show up later,
     * when the entries are read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val ctx = this.fragment
        val vm = this.binding
        when (kind) {
            0 -> {
                val (wValues, wLabelsList) = value as Pair<List<Entry>, List<String>>
                // A result can arrive after the fragment's view has been recreated or detached.
                // The identity check against the captured binding drops such stale results, so
                // views of a destroyed layout are never touched.
                if (ctx.viewBinding !== vm || !ctx.isAdded) {
                    return
                }
                // An empty result clears the old data, so the chart does not keep showing the
                // previous series.
                if (wValues.isEmpty()) {
                    val chart = ctx.binding.chart
                    chart.clear()
                    chart.invalidate()
                } else {
                    // Zero values are left out of the plotted line
                    val setWeight = wValues.filter { it.y != 0.0f }
                    val weightFormatter = ChartValueFormatter()
                    val weightSet = LineDataSet(setWeight, "")
                    weightSet.setDrawVerticalHighlightIndicator(true)
                    weightSet.setDrawHorizontalHighlightIndicator(true)
                    weightSet.setHighlightLineWidth(Utils.convertDpToPixel(0.5f))
                    weightSet.fillColor = Color.rgb(140, 234, 255)
                    weightSet.fillAlpha = 85
                    weightSet.lineWidth = 2.5f
                    weightSet.setDrawFilled(false)
                    weightSet.mode = LineDataSet.Mode.LINEAR
                    weightSet.circleHoleColor = -1
                    weightSet.circleRadius = 8.0f
                    weightSet.circleHoleRadius = 4.0f
                    weightSet.cubicIntensity = 0.2f
                    weightSet.setDrawCircles(true)
                    weightSet.setDrawCircleHole(true)
                    weightSet.setCircleColor(Color.rgb(140, 234, 255))
                    val accent = ContextCompat.getColor(ctx.requireContext(), R.color.primary)
                    weightSet.color = accent
                    // With a fill drawable set at the next lines, the library paints that drawable
                    // rather than fillColor under the line.
                    weightSet.setDrawFilled(true)
                    val progressColor = ContextCompat.getColor(ctx.requireContext(), R.color.weight_setting)
                    weightSet.setCircleColor(progressColor)
                    weightSet.setDrawValues(true)
                    weightSet.valueFormatter = weightFormatter
                    weightSet.isHighlightEnabled = true
                    val labelColor = ContextCompat.getColor(ctx.requireContext(), R.color.primary)
                    // This is the third setCircleColor call; only this last colour is used when
                    // drawing.
                    weightSet.setCircleColor(labelColor)
                    weightSet.fillDrawable = ContextCompat.getDrawable(ctx.requireContext(), R.drawable.bg_weight_area_chart)
                    // This overrides the LINEAR mode set earlier, and lineWidth 2.0 below replaces
                    // 2.5, so the later values are the ones drawn.
                    weightSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                    weightSet.cubicIntensity = 0.2f
                    weightSet.lineWidth = 2.0f
                    weightSet.valueTextSize = Utils.convertDpToPixel(10.0f)
                    val valueColor = ContextCompat.getColor(ctx.requireContext(), R.color.black)
                    weightSet.valueTextColor = valueColor
                    weightSet.valueTypeface = ResourcesCompat.getFont(ctx.requireContext(), R.font.bebas_neue_regular)
                    // The bounds are recalculated from the data set alone.
                    val lineData = LineData(weightSet)
                    val chart = ctx.binding.chart
                    chart.data = lineData
                    val xAxis = chart.xAxis
                    val labels: List<String> = wLabelsList
                    // IndexAxisValueFormatter shows labels[x] for whole-number x values and an
                    // empty string outside the list. That is why x values must be label indexes,
                    // and why granularity 1 is set below.
                    xAxis.valueFormatter = IndexAxisValueFormatter(labels)
                    xAxis.granularity = 1.0f
                    xAxis.isGranularityEnabled = true
                    val leftAxis = chart.axisLeft
                    // The maximum is taken over the unfiltered list, which is non-empty in this
                    // branch. For y values 60 and 72.5 the axis top is 82.5, so the top point and
                    // its value text keep 10 units of headroom.
                    val maxY = wValues.maxOf { it.y + 10.0f }
                    leftAxis.axisMaximum = maxY
                    // The grid dash pattern is 30 px drawn, then 10 px gap, starting at phase 0.
                    val dashes = floatArrayOf(30.0f, 10.0f)
                    leftAxis.setGridDashedLine(DashPathEffect(dashes, 0.0f))
                    leftAxis.setDrawGridLines(true)
                    leftAxis.setDrawAxisLine(true)
                    // The listener receives the same formatter as the data set, so a selected
                    // value is formatted the same way as the drawn value labels.
                    chart.setOnChartValueSelectedListener(LineValueSelectedListener(2, weightFormatter, chart))
                    // This is set after the data is assigned, because the visible range is worked
                    // out against the current data. At most 7 x units show at once, and the rest
                    // is reached by dragging.
                    chart.setVisibleXRangeMaximum(7.0f)
                    chart.axisRight.isEnabled = false
                    chart.setExtraLeftOffset(8.0f)
                    chart.setExtraTopOffset(4.0f)
                    chart.setExtraRightOffset(8.0f)
                    chart.setExtraBottomOffset(4.0f)
                    // notifyDataSetChanged recomputes bounds after the data and axis changes;
                    // invalidate then redraws.
                    chart.notifyDataSetChanged()
                    chart.invalidate()
                }
                return
            }
            1 -> {
                // Unlike the chart branches, this only compares bindings and does not check
                // isAdded.
                val weight = value as String
                if (ctx.viewBinding !== vm) {
                    return
                }
                vm.tvTotalVolume.setText(weight)
                return
            }
            else -> {
                // Any kind other than 0 or 1 ends up here, so an unexpected kind is treated as bar
                // chart data.
                val (dValues, dLabelsList) = value as Pair<List<BarEntry>, List<String>>
                val ctx = this.fragment
                val localVm = this.binding
                if (ctx.viewBinding !== localVm || !ctx.isAdded) {
                    return
                }
                val durationChart = localVm.durationChart
                val durationEntries = dValues
                if (durationEntries.isEmpty()) {
                    durationChart.clear()
                    durationChart.invalidate()
                } else {
                    val durationSet = BarDataSet(durationEntries, "")
                    durationSet.barShadowColor = Color.rgb(215, 215, 215)
                    durationSet.barBorderColor = Color.BLACK
                    durationSet.highLightAlpha = 120
                    durationSet.stackLabels = arrayOf("Stack")
                    durationSet.highLightColor = Color.rgb(0, 0, 0)
                    ctx.viewModel
                    // There is one stroke colour per bar except the last. With 5 entries this
                    // gives 4 copies plus the highlight colour, for 5 colours in total; with 1
                    // entry the list starts empty and only the highlight colour is used.
                    val activeSegmentCount = durationEntries.size - 1
                    val durationColors = ArrayList<Int>(activeSegmentCount)
                    for (_unused in 0 until activeSegmentCount) {
                        durationColors.add(ContextCompat.getColor(ctx.requireContext(), R.color.primary_stroke))
                    }
                    // The last bar gets the highlight colour
                    durationSet.colors = durationColors + ContextCompat.getColor(ctx.requireContext(), R.color.primary)
                    durationSet.setDrawValues(true)
                    durationSet.valueFormatter = ChartValueFormatter()
                    durationSet.highLightColor = ContextCompat.getColor(durationChart.context, R.color.text_color)
                    durationSet.valueTextSize = Utils.convertDpToPixel(10.0f)
                    val durValueColor = ContextCompat.getColor(durationChart.context, R.color.black)
                    durationSet.valueTextColor = durValueColor
                    durationSet.valueTypeface = ResourcesCompat.getFont(durationChart.context, R.font.bebas_neue_regular)
                    // The bar width is 0.2 from three labels up and 0.1 below that. It counts
                    // labels, not entries.
                    val barSpace = if (dLabelsList.size >= 3) 0.2f else 0.1f
                    val barData = BarData(durationSet)
                    barData.barWidth = barSpace
                    durationChart.data = barData
                    val durationRoundedChart = ctx.binding.durationChart
                    // fitScreen resets any earlier zoom or pan before the new visible range is
                    // applied.
                    durationRoundedChart.fitScreen()
                    durationRoundedChart.setDescription(null)
                    durationRoundedChart.legend.isEnabled = false
                    durationRoundedChart.setDragEnabled(true)
                    durationRoundedChart.setHorizontalScrollBarEnabled(true)
                    // Four bars are visible at a time. Dragging scrolls through the rest, and both
                    // scale axes are locked, so pinching cannot change this.
                    durationRoundedChart.setVisibleXRangeMaximum(4.0f)
                    durationRoundedChart.setMinOffset(1.0f)
                    durationRoundedChart.setScaleXEnabled(false)
                    durationRoundedChart.setScaleYEnabled(false)
                    val durLeftAxis = durationRoundedChart.axisLeft
                    // Pinning the minimum at 0 makes bars start from the baseline instead of from
                    // the smallest value.
                    durLeftAxis.axisMinimum = 0f
                    durationRoundedChart.setExtraLeftOffset(10.0f)
                    durationRoundedChart.setExtraTopOffset(4.0f)
                    durationRoundedChart.setExtraRightOffset(10.0f)
                    durationRoundedChart.setExtraBottomOffset(4.0f)
                    val durationXAxis = durationChart.xAxis
                    val durLabels: List<String> = dLabelsList
                    durationXAxis.valueFormatter = IndexAxisValueFormatter(durLabels)
                    // Four axis labels match the four visible bars; granularity 1 stops repeated
                    // labels between indexes.
                    durationXAxis.labelCount = 4
                    durationXAxis.granularity = 1.0f
                    durationXAxis.isGranularityEnabled = true
                    durationXAxis.setDrawGridLines(false)
                    durationXAxis.position = XAxis.XAxisPosition.BOTTOM
                    val durLeftAxisChart = durationChart.axisLeft
                    val durDashes = floatArrayOf(30.0f, 10.0f)
                    durLeftAxisChart.setGridDashedLine(DashPathEffect(durDashes, 0.0f))
                    durLeftAxisChart.setDrawGridLines(true)
                    durLeftAxisChart.setDrawAxisLine(false)
                    val rightAxisChart = durationChart.axisRight
                    rightAxisChart.setDrawAxisLine(false)
                    rightAxisChart.setDrawGridLines(false)
                    rightAxisChart.isEnabled = false
                    // The listener holds this exact data set, so it reacts to the data built in
                    // this call.
                    durationChart.setOnChartValueSelectedListener(BarValueSelectedListener(2, durationSet, durationChart))
                    durationChart.notifyDataSetChanged()
                    durationChart.invalidate()
                }
                return
            }
        }
    }
}
