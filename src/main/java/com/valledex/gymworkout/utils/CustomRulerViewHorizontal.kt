package com.valledex.gymworkout.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal weight ruler: a tick every 20 px (one unit), a long tick and a label every fifth,
 * starting at 30 (kg) or 61 (lb) at the left edge, as the weight screens read their scroll offset.
 */
class CustomRulerViewHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var isKg = true

    /** The current weight, marked on the ruler in its own colour; NaN marks nothing. */
    var currentValue = Float.NaN

    /** The chosen target, marked on the ruler; NaN marks nothing. */
    var targetValue = Float.NaN
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 6f }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2f
        textSize = 24f
        textAlign = Paint.Align.CENTER
    }

    /** Switches the labels between kilograms (true) and pounds (false). */
    fun setKgUnit(isKg: Boolean) {
        this.isKg = isKg
        invalidate()
    }

    /** The same switch under the name the target weight screen uses. */
    fun setMetric(isMetric: Boolean) = setKgUnit(isMetric)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val start = if (isKg) 30 else 61
        var x = 0f
        var value = start
        while (x <= width) {
            val long = value % 5 == 0
            canvas.drawLine(x, 0f, x, if (long) height * 0.5f else height * 0.25f, paint)
            if (long) canvas.drawText(value.toString(), x, height * 0.85f, paint)
            x += 20f
            value++
        }
        drawMark(canvas, start, currentValue, Color.GRAY)
        drawMark(canvas, start, targetValue, Color.rgb(30, 136, 229))
    }

    private fun drawMark(canvas: Canvas, start: Int, mark: Float, color: Int) {
        if (mark.isNaN()) return
        val x = (mark - start) * 20f
        markPaint.color = color
        canvas.drawLine(x, 0f, x, height.toFloat(), markPaint)
    }
}
