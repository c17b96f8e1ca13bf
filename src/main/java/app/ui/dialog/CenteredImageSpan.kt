/*
 * Draws an inline drawable centered on the text's midline, halfway between ascent and descent,
 * instead of on the baseline. getSize reports the drawable's width plus a trailing margin and
 * grows the line metrics when the drawable is taller than the text. draw then translates the
 * canvas to the matching spot, using the same drawable bounds.
 */
package app.ui.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable, private val margin: Int) : ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val fm = paint.fontMetricsInt
        // Example: a baseline y of 100, ascent -40, descent 10 and a 20px-high drawable give 100 -
        // 15 - 10 = 75, so the drawable spans 75 to 95, centered on 85.
        val transY = y + (fm.ascent + fm.descent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY * 1f)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            val fontMetrics = paint.fontMetricsInt
            val center = (fontMetrics.ascent + fontMetrics.descent) / 2
            val halfHeight = bounds.height() / 2
            it.ascent = minOf(fontMetrics.ascent, center - halfHeight)
            it.top = minOf(fontMetrics.top, it.ascent)
            it.descent = maxOf(fontMetrics.descent, center + halfHeight)
            it.bottom = maxOf(fontMetrics.bottom, it.descent)
        }
        return bounds.width() + margin
    }
}
