/*
 * Cancels the wrapped animator when the observed view detaches from its window; attaching does
 * nothing.
 */
package app.ui.dialog

import android.animation.Animator
import android.view.View

class AnimatorDetachListener(private val animator: Animator) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        animator.cancel()
    }
}
