/*
 * Runnable for the premium fragment: action 0 hides the loading view, and any other value runs its
 * scheduled task.
 */
package app.home

import android.view.View

internal class HideViewRunnable(
    private val fragment: PremiumFragment,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> fragment.binding!!.loadingView.visibility = View.GONE
            else -> fragment.runScheduledTask()
        }
    }
}
