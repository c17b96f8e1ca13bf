/*
 * Forwards each animation frame to one of three targets chosen by kind. A ShimmerTextView gets the
 * animated value as its progress and is redrawn. An image view's parent is redrawn through a
 * billing listener's delegate. An AnimatedDrawable either invalidates itself or pushes its
 * animator's current value into its layer.
 */
package app.customview.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import billing.BillingStartListener
import com.valledex.gymworkout.ui.customview.ShimmerTextView
import drawable.AnimatedDrawable
import drawable.UpdateMode
import imageload.ImageLoadListener

class AnimatorDispatchListener : ValueAnimator.AnimatorUpdateListener {

    val kind: Int
    val target: Any

    // The view argument is accepted but not kept.
    constructor(billing: BillingStartListener, view: View) {
        kind = 1
        target = billing
    }

    /**
     * With kind 0 or any kind other than 1, the callback is cast to ShimmerTextView or
     * AnimatedDrawable on every frame, so it must be that type.
     */
    constructor(callback: Drawable.Callback, kind: Int) {
        this.kind = kind
        target = callback
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as ShimmerTextView
                view.progress = animator.animatedValue as Float
                view.invalidate()
            }
            1 -> {
                val binding = (target as BillingStartListener).delegate as ImageLoadListener
                (binding.view.parent as View).invalidate()
            }
            else -> {
                val view = target as AnimatedDrawable
                if (view.updateMode == UpdateMode.ENABLED) view.invalidateSelf()
                else view.layer?.let { it.setProgress(view.animator.currentValue()) }
            }
        }
    }
}
