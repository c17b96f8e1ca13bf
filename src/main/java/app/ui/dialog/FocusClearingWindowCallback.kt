/*
 * Window callback wrapper that forwards everything to the wrapped callback and adds behavior only
 * to touch dispatch. A finger-down outside the shown, focused editText hides the soft keyboard and
 * clears the field's focus.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class FocusClearingWindowCallback(
    callback: Window.Callback,
    val editText: EditText,
) : Window.Callback by callback {

    val original = callback

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch outside the focused field hides the keyboard and clears its focus
        val clearFocusNeeded = editText.let { target ->
            event.actionMasked == MotionEvent.ACTION_DOWN && target.isShown && target.hasFocus()
                    && IntArray(2).also { target.getLocationOnScreen(it) }.let { location ->
                !Rect(
                    location[0],
                    location[1],
                    location[0] + target.width,
                    location[1] + target.height,
                ).contains(event.rawX.toInt(), event.rawY.toInt())
            }
        }
        // Both sides of the hit test use screen coordinates: for a field at (100, 200) sized 300
        // by 50 the rect spans 100..400 by 200..250, so a down at (50, 220) clears focus.
        if (clearFocusNeeded) {
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
        }
        // The event is forwarded either way, so the tap still reaches the view under it.
        return original.dispatchTouchEvent(event)
    }
}
