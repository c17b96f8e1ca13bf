package app.progress

import G.k_2
import android.graphics.Color
import android.graphics.DashPathEffect
import app.progress.charts.BarValueSelectedListener
import app.progress.charts.LineValueSelectedListener
import com.valledex.gymworkout.R
import com.facebook.appevents.j
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import app.ui.dialog.ChartValueFormatter
import databinding.FragmentProgressBinding
import kotlin.math.abs

/**
 * Handles three kinds of result, chosen by kind: 0 draws the weight line chart from entries and
 * labels, 1 sets the weight text, and any other value draws the duration bar chart. The value must
 * have the type its kind expects, or the cast throws.
 */
class ChartUpdateAction(
    val kind: Int,
    val fragment: ProgressFragment,
    val binding: FragmentProgressBinding,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val ctx = this.fragment
        val vm = this.binding
        when (kind) {
            0 -> {
                val (wValues, wLabelsList) = value as Pair<List<Entry>, List<String>>
                // A result can arrive after the view was destroyed or recreated. Drawing goes
                // ahead only if the binding captured at construction is still the fragment's
                // current one and the fragment is attached.
                if (ctx._binding !== vm || !ctx.isAdded) {
                    return
                }
                // Empty input clears the chart's data and redraws, so the previous series does not
                // stay on screen.
                if (wValues.isEmpty()) {
                    val chart = ctx.binding.weightChart
                    chart.b_4 = null
                    chart.y = false
                    chart.z = null
                    chart.n.b = null
                    chart.invalidate()
                } else {
                    // Zero values are left out of the plotted line
                    val setWeight = wValues.filter { it.a() != 0.0f }
                    val weightFormatter = ChartValueFormatter()
                    // The set is built from the filtered list, so all-zero input gives a line with
                    // no points, while maxY below still reads the unfiltered values.
                    val weightSet = x5.g_2(setWeight)
                    weightSet.v = true
                    weightSet.w = true
                    weightSet.x = 0.5f
                    weightSet.x = F5.f_2.c(0.5f)
                    weightSet.y = Color.rgb(140, 234, 255)
                    weightSet.A = 85
                    weightSet.B = 2.5f
                    weightSet.C = false
                    weightSet.D = 1
                    weightSet.E = null
                    weightSet.F = -1
                    weightSet.G = 8.0f
                    weightSet.H = 4.0f
                    weightSet.I = 0.2f
                    weightSet.J = com.bumptech.glide.manager.f_2(21)
                    weightSet.K = true
                    weightSet.L = true
                    val circleColors = ArrayList<Int>()
                    weightSet.E = circleColors
                    circleColors.clear()
                    weightSet.E.add(Color.rgb(140, 234, 255))
                    val accent = k_2.getColor(ctx.requireContext(), R.color.primary)
                    if (weightSet.a == null) {
                        weightSet.a = ArrayList()
                    }
                    weightSet.a.clear()
                    weightSet.a.add(accent)
                    weightSet.C = true
                    val progressColor = k_2.getColor(ctx.requireContext(), R.color.weight_setting)
                    if (weightSet.E == null) {
                        weightSet.E = ArrayList()
                    }
                    weightSet.E.clear()
                    weightSet.E.add(progressColor)
                    weightSet.k = true
                    weightSet.f = weightFormatter
                    weightSet.l = true
                    val labelColor = k_2.getColor(ctx.requireContext(), R.color.primary)
                    weightSet.E = listOf(labelColor)
                    weightSet.z = k_2.getDrawable(ctx.requireContext(), R.drawable.bg_weight_area_chart)
                    weightSet.D = 3
                    weightSet.I = 0.2f
                    weightSet.B = F5.f_2.c(2.0f)
                    weightSet.n = F5.f_2.c(j.k(5.0f, ctx.requireContext()))
                    val valueColor = k_2.getColor(ctx.requireContext(), R.color.black)
                    weightSet.b.clear()
                    weightSet.b.add(valueColor)
                    weightSet.g = I.n_2.a(ctx.requireContext(), R.font.bebas_neue_regular)
                    val lineData = x5.f_2()
                    // Each min/max pair starts at opposite float extremes (-Float.MAX_VALUE and
                    // Float.MAX_VALUE), so the recalculation below takes its bounds from the data
                    // alone.
                    lineData.a = -3.4028235E38f
                    lineData.b = Float.MAX_VALUE
                    lineData.c = -3.4028235E38f
                    lineData.d = Float.MAX_VALUE
                    lineData.e = -3.4028235E38f
                    lineData.f = Float.MAX_VALUE
                    lineData.g = -3.4028235E38f
                    lineData.h = Float.MAX_VALUE
                    val dataSets = ArrayList<x5.g_2>()
                    dataSets.add(weightSet)
                    lineData.i = dataSets
                    // Must run after the data sets are assigned, or the bounds stay at the float
                    // extremes.
                    lineData.a()
                    val chart = ctx.binding.weightChart
                    chart.setData(lineData)
                    val xAxis = chart.xAxis
                    val labels: List<String> = wLabelsList
                    xAxis.f = y5.c_2(labels)
                    xAxis.o = 1.0f
                    xAxis.p = true
                    val leftAxis = chart.axisLeft
                    // The top of the axis is the highest unfiltered value plus 10. For example,
                    // values 70 and 72.5 give 82.5, which leaves headroom above the line.
                    val maxY = wValues.maxOf { it.a() + 10.0f }
                    leftAxis.z = true
                    leftAxis.A = maxY
                    // The axis range is the new maximum minus the axis's current minimum.
                    leftAxis.C = abs(maxY - leftAxis.B)
                    val dashes = floatArrayOf(30.0f, 10.0f)
                    leftAxis.t = DashPathEffect(dashes, 0.0f)
                    leftAxis.q = true
                    leftAxis.r = true
                    // The listener gets the same formatter as the data set, so a selected value
                    // reads like the drawn labels.
                    chart.setOnChartValueSelectedListener(LineValueSelectedListener(2, weightFormatter, chart))
                    // At most seven x units are shown at once.
                    chart.setVisibleXRangeMaximum(7.0f)
                    chart.axisRight.a = false
                    chart.setExtraLeftOffset(8.0f)
                    chart.setExtraTopOffset(4.0f)
                    chart.setExtraRightOffset(8.0f)
                    chart.setExtraBottomOffset(4.0f)
                }
                return
            }
            1 -> {
                val weight = value as String
                // Only the binding identity is checked here, not whether the fragment is attached.
                if (ctx._binding !== vm) {
                    return
                }
                vm.tvWeight.setText(weight)
                return
            }
            else -> {
                val (dValues, dLabelsList) = value as Pair<List<BarEntry>, List<String>>
                val ctx = this.fragment
                val localVm = this.binding
                if (ctx._binding !== localVm || !ctx.isAdded) {
                    return
                }
                val durationChart = localVm.durationChart
                val durationEntries = dValues
                if (durationEntries.isEmpty()) {
                    durationChart.b_4 = null
                    durationChart.y = false
                    durationChart.z = null
                    durationChart.n.b = null
                    durationChart.invalidate()
                } else {
                    val durationSet = x5.b_2(durationEntries)
                    durationSet.v = 1
                    durationSet.w = Color.rgb(215, 215, 215)
                    durationSet.x = Color.BLACK
                    durationSet.y = 120
                    durationSet.z = arrayOf("Stack")
                    durationSet.u = Color.rgb(0, 0, 0)
                    // Leftover null checks over the entries
                    for (i in 0 until durationEntries.size) {
                        durationEntries[i].javaClass
                    }
                    for (i in 0 until durationEntries.size) {
                        durationEntries[i].javaClass
                    }
                    ctx.viewModel
                    // Every bar except the last gets the stroke colour. With a single entry this
                    // list is empty and the only colour is the highlight one.
                    val activeSegmentCount = durationEntries.size - 1
                    val durationColors = ArrayList<Int>(activeSegmentCount)
                    for (_unused in 0 until activeSegmentCount) {
                        durationColors.add(k_2.getColor(ctx.requireContext(), R.color.primary_stroke))
                    }
                    // The last bar gets the highlight colour
                    durationSet.a = durationColors + k_2.getColor(ctx.requireContext(), R.color.primary)
                    durationSet.k = true
                    durationSet.f = ChartValueFormatter()
                    durationSet.u = k_2.getColor(durationChart.context, R.color.text_color)
                    durationSet.n = F5.f_2.c(j.k(5.0f, ctx.requireContext()))
                    val durValueColor = k_2.getColor(durationChart.context, R.color.black)
                    durationSet.b.clear()
                    durationSet.b.add(durValueColor)
                    durationSet.g = I.n_2.a(durationChart.context, R.font.bebas_neue_regular)
                    // The gap is 0.2 from three labels up and 0.1 below that. It counts labels,
                    // not entries.
                    val barSpace = if (dLabelsList.size >= 3) 0.2f else 0.1f
                    val barData = x5.a_2()
                    barData.a = -3.4028235E38f
                    barData.b = Float.MAX_VALUE
                    barData.c = -3.4028235E38f
                    barData.d = Float.MAX_VALUE
                    barData.e = -3.4028235E38f
                    barData.f = Float.MAX_VALUE
                    barData.g = -3.4028235E38f
                    barData.h = Float.MAX_VALUE
                    barData.i = listOf(durationSet)
                    barData.a()
                    barData.j = barSpace
                    durationChart.setData(barData)
                    val durationRoundedChart = ctx.binding.durationChart
                    durationRoundedChart.a()
                    durationRoundedChart.setDescription(null)
                    durationRoundedChart.legend.a = false
                    durationRoundedChart.setDragEnabled(true)
                    durationRoundedChart.setHorizontalScrollBarEnabled(true)
                    // At most four bars are shown at once.
                    durationRoundedChart.setVisibleXRangeMaximum(4.0f)
                    durationRoundedChart.k(0.0f)
                    durationRoundedChart.setMinOffset(1.0f)
                    durationRoundedChart.setScaleXEnabled(false)
                    durationRoundedChart.setScaleYEnabled(false)
                    val durLeftAxis = durationRoundedChart.axisLeft
                    durLeftAxis.y = true
                    // The left axis is pinned to start at zero, so its range equals its maximum.
                    durLeftAxis.B = 0f
                    durLeftAxis.C = abs(durLeftAxis.A - 0f)
                    durationRoundedChart.setExtraLeftOffset(10.0f)
                    durationRoundedChart.setExtraTopOffset(4.0f)
                    durationRoundedChart.setExtraRightOffset(10.0f)
                    durationRoundedChart.setExtraBottomOffset(4.0f)
                    val durationXAxis = durationChart.xAxis
                    val durLabels: List<String> = dLabelsList
                    durationXAxis.f = y5.c_2(durLabels)
                    durationXAxis.n = 4
                    durationXAxis.o = 1.0f
                    durationXAxis.p = true
                    durationXAxis.q = false
                    durationXAxis.E = 2
                    val durLeftAxisChart = durationChart.axisLeft
                    durLeftAxisChart.javaClass
                    val durDashes = floatArrayOf(30.0f, 10.0f)
                    durLeftAxisChart.t = DashPathEffect(durDashes, 0.0f)
                    durLeftAxisChart.q = true
                    durLeftAxisChart.r = false
                    val rightAxisChart = durationChart.axisRight
                    rightAxisChart.r = false
                    rightAxisChart.q = false
                    rightAxisChart.a = false
                    // The listener receives the data set itself, not a formatter as on the weight
                    // chart.
                    durationChart.setOnChartValueSelectedListener(BarValueSelectedListener(2, durationSet, durationChart))
                    durationChart.e()
                    durationChart.invalidate()
                }
                return
            }
        }
    }
}
