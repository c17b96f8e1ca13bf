package com.valledex.gymworkout.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is filled with a top-to-bottom gradient from startColor to endColor.
 * startOffset and endOffset (0..1 of the height) say where the blend starts and ends. Setting
 * gradientShader to null makes the next draw build it again from the current values.
 */
class VerticalGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var startColor: Int = currentTextColor
    var endColor: Int = currentTextColor
    var startOffset: Float = 0f
    var endOffset: Float = 1f
    var gradientShader: Shader? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        gradientShader = null
    }

    override fun onDraw(canvas: Canvas) {
        if (gradientShader == null && height > 0) {
            gradientShader = LinearGradient(
                0f, 0f, 0f, height.toFloat(),
                intArrayOf(startColor, startColor, endColor, endColor),
                floatArrayOf(0f, startOffset, endOffset, 1f),
                Shader.TileMode.CLAMP
            )
        }
        paint.shader = gradientShader
        super.onDraw(canvas)
    }
}
