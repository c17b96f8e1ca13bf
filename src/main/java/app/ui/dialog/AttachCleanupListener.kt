/*
 * Attach-state listener that does one-shot work. Variant 0 acts when the view detaches and tears
 * down the banner ads in its ad container; any other variant acts on the next attach by passing
 * the view to S.N_2.c. Both paths remove the listener before doing anything else, so each
 * registration fires only once.
 */
package app.ui.dialog

import android.view.View
import android.view.ViewGroup
import app.ads.banner.BannerAdView
import com.valledex.gymworkout.R

class AttachCleanupListener(val variant: Int) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        when (this.variant) {
            0 -> Unit
            else -> {
                view.removeOnAttachStateChangeListener(this)
                S.N_2.c(view)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (this.variant) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
                // Destroy ads before removing views
                val container = view.findViewById<ViewGroup>(R.id.adContainer)
                if (container != null) {
                    // Children are walked by index and the container is emptied only after the
                    // loop, so the indices stay valid; removing children inside the loop would
                    // shift them and skip some.
                    for (i in 0 until container.childCount) {
                        val child = container.getChildAt(i)
                        if (child is BannerAdView) {
                            val ad = child.ad
                            // Clear the reference before the ad is destroyed here
                            child.ad = null
                            child.removeAllViews()
                            child.detachListeners()
                            child.releaseCallbacks()
                            ad?.destroy()
                        }
                    }
                    container.removeAllViews()
                }
                Unit
            }
            else -> Unit
        }
    }
}
