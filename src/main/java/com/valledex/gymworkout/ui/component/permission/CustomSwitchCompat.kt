/*
 * A SwitchCompat that, on ACTION_DOWN, reads the track drawable's bounds and the touch
 * coordinates. It then always returns the base SwitchCompat's handling of the event, so toggling
 * works as in the parent class.
 */
package com.valledex.gymworkout.ui.component.permission

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat

class CustomSwitchCompat(context: Context, attributeSet: AttributeSet) : SwitchCompat(context, attributeSet) {
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The touch is checked against the track bounds, but the result does not change the handling
            val left = trackDrawable.bounds.left
            val right = trackDrawable.bounds.right
            val x = ev.x.toInt()
            // The horizontal test includes both edges.
            if (left <= x && x <= right) {
                val top = trackDrawable.bounds.top
                val bottom = trackDrawable.bounds.bottom
                val y = ev.y.toInt()
            }
        }
        return super.onTouchEvent(ev)
    }
}
