/*
 * Fills the text with a two-colour gradient from the top to the bottom of the view and rings it
 * with a shadow that has no offset.
 */
package com.valledex.gymworkout.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.valledex.gymworkout.R

/** Title text with a top-to-bottom gradient fill and a dark outline (drawn as a tight shadow). */
class StrokedGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        // The radius is 2 dp converted to pixels, for example 6 px at density 3; the zero offsets
        // keep the shadow even on every side of each letter.
        setShadowLayer(2 * resources.displayMetrics.density, 0f, 0f, Color.rgb(60, 20, 0))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on each size change because the gradient ends at the new height.
        paint.shader = LinearGradient(
            0f, 0f, 0f, h.toFloat(),
            ContextCompat.getColor(context, R.color.gradient_color_start),
            ContextCompat.getColor(context, R.color.gradient_color_end),
            Shader.TileMode.CLAMP,
        )
    }
}
