package com.valledex.gymworkout.utils

import android.content.Context
import android.util.AttributeSet
import app.ui.dialog.RoundedBarRenderer
import com.github.mikephil.charting.charts.BarChart

/** Bar chart whose bars, shadows and highlights are drawn with rounded corners (8dp). */
class RoundedBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BarChart(context, attrs) {
    init {
        val radius = (8 * context.resources.displayMetrics.density).toInt()
        renderer = RoundedBarRenderer(this, animator, viewPortHandler, radius)
    }
}
