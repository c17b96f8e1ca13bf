package com.valledex.gymworkout.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view drawn with a soft glow of its own text colour around the letters. */
class GlowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setShadowLayer(12f, 0f, 0f, currentTextColor)
    }
}
