/*
 * Draws a rounded progress bar. Setting progress clamps it and asks for a redraw, and onDraw
 * paints a full-width track and then a fill whose width is the progress share of the view width.
 */
package app.creatework

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The plan builder's progress bar: a track and a filled part for [progress] out of [max]. */
class PlanProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    var max = 2000f

    var progress = 0f
        set(value) {
            // A value below 0 is stored as 0, and a value above max is stored as max. The fill
            // therefore never runs past the track.
            field = value.coerceIn(0f, max)
            invalidate()
        }

    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(30, 136, 229) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Half the height as corner radius gives both bars fully rounded ends.
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, track)
        // The fill's right edge is width * progress / max. For example, with width 400, progress
        // 500 and max 2000, the fill ends at 100 px.
        canvas.drawRoundRect(0f, 0f, width * progress / max, height.toFloat(), radius, radius, fill)
    }
}
