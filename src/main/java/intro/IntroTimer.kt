/*
 * A one-shot countdown whose tick interval equals its whole length, so only onFinish does any
 * work; what it does depends on which intro screen owns it.
 */
package intro

import android.os.CountDownTimer
import android.view.View
import app.list.ActionHandler
import com.valledex.gymworkout.ui.base.BaseActivity
import com.valledex.gymworkout.ui.component.intro.IntroActivity
import com.valledex.gymworkout.ui.component.intro.IntroNewActivity

/**
 * The intro's wait: when [delay] ms have passed, the rating page's continue button is enabled;
 * on any other page the pager moves on by one.
 */
class IntroTimer(val activity: BaseActivity, delay: Long) : CountDownTimer(delay, delay) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // A timer that ends after the screen has begun closing does nothing.
        if (activity.isFinishing || activity.isDestroyed) return
        when (activity) {
            is IntroActivity -> {
                val next = activity.binding.tvNextNew
                // A continue button that is visible but disabled gets enabled; in every other case
                // the step is handed to ActionHandler kind 14.
                if (next.visibility == View.VISIBLE && !next.isEnabled) {
                    next.isEnabled = true
                } else {
                    ActionHandler(activity, 14).invoke(Unit)
                }
            }
            is IntroNewActivity -> {
                val binding = activity.binding()
                val pager = binding.viewPager
                val count = pager.adapter?.itemCount ?: 0
                // On any page past the first, Next is enabled. On the first page the pager moves
                // forward only if another page exists: with 3 pages it goes from 0 to 1, with 1
                // page it stays put.
                if (pager.currentItem > 0) {
                    binding.tvNext.isEnabled = true
                } else if (pager.currentItem + 1 < count) {
                    pager.currentItem = pager.currentItem + 1
                }
            }
        }
    }
}
