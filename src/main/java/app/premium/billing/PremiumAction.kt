package app.premium.billing

import com.valledex.gymworkout.ui.component.premium.PremiumActivity

/** Leaves the paywall: its close button, and the try-now offer dialog's close and accept taps. */
class PremiumAction(private val activity: PremiumActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
