package com.valledex.gymworkout.ui.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose size comes from its layout, never from its image: setting a new image (as
 * list rows do while scrolling) skips the layout pass.
 */
class FixedSizeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var settingImage = false

    override fun setImageDrawable(drawable: Drawable?) {
        settingImage = true
        super.setImageDrawable(drawable)
        settingImage = false
    }

    override fun requestLayout() {
        if (!settingImage) super.requestLayout()
    }
}
