/*
 * Paints the text with a two-colour horizontal gradient that spans the view's width and is rebuilt
 * whenever the size changes.
 */
package com.valledex.gymworkout.ui.customview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valledex.gymworkout.R

/** Text filled with a left-to-right gradient (gradient_color_start to gradient_color_end). */
class HorizontalGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient ends at the new width, so it must be rebuilt here to keep matching the
        // view; with CLAMP, pixels past either end keep the end colours.
        paint.shader = LinearGradient(
            0f, 0f, w.toFloat(), 0f,
            ContextCompat.getColor(context, R.color.gradient_color_start),
            ContextCompat.getColor(context, R.color.gradient_color_end),
            Shader.TileMode.CLAMP,
        )
    }
}
