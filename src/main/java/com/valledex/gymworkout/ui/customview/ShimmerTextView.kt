/*
 * Draws text with a sweeping highlight: a gradient band a third of the view wide, with white at
 * its centre and the text colour at its edges. The animator runs from 0 to 1 every 1.5 s,
 * repeating without end, while the shimmer is on and the view is attached. onDraw turns progress
 * into a horizontal translation of the band and installs the shader just before the normal text
 * draw.
 */
package com.valledex.gymworkout.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.customview.animation.AnimatorDispatchListener

/**
 * A text view with a light band that sweeps across its text while the shimmer is shown. progress
 * (0..1) is the band's position; the animator moves it and redraws the view.
 */
class ShimmerTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var progress: Float = 0f

    private var showShimmer = false
    private val shimmerMatrix = Matrix()
    private var shimmerShader: LinearGradient? = null
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1500L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(AnimatorDispatchListener(this@ShimmerTextView, 0))
    }

    fun setShowShimmer(show: Boolean) {
        showShimmer = show
        // The animator starts only when the view is attached; otherwise onAttachedToWindow starts
        // it later. invalidate lets hiding drop the shader at once.
        if (show && isAttachedToWindow) animator.start() else if (!show) animator.cancel()
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showShimmer) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val base = currentTextColor
        // At width 0 there is no shader, and onDraw then draws plain text.
        shimmerShader = if (w > 0) {
            LinearGradient(
                0f, 0f, w / 3f, 0f,
                intArrayOf(base, Color.WHITE, base), floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        } else null
    }

    override fun onDraw(canvas: Canvas) {
        val shader = shimmerShader
        if (showShimmer && shader != null) {
            // The band starts left of the text and leaves past its right edge.
            shimmerMatrix.setTranslate(-width / 3f + progress * (width + width / 3f), 0f)
            shader.setLocalMatrix(shimmerMatrix)
            paint.shader = shader
        } else {
            paint.shader = null
        }
        super.onDraw(canvas)
    }
}
