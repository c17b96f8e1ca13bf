/*
 * Scrolls content vertically with the scrollbar hidden, and measures its first child with the
 * parent's height as an unbounded limit, so the child may be taller than the view.
 */
package com.valledex.gymworkout.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

class CustomScrollView(context: Context, attrs: AttributeSet) : ScrollView(context, attrs) {

    init {
        // Hide the scrollbar
        isVerticalScrollBarEnabled = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val child = getChildAt(0)
        if (child != null) {
            // Re-measures the child after the default pass, keeping the incoming width spec.
            child.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED)
            )
        }
    }
}
