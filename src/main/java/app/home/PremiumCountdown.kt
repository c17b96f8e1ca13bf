/*
 * Runs a five-minute countdown (300000 ms, ticking every 1000 ms) that shows minutes and seconds
 * on a PremiumFragment (kind 0) or a SalePopupFragment (any other kind). Each tick splits the
 * remaining time and writes it to that fragment's views. On finish, the premium fragment clears
 * its subscription flag and leaves the back stack, while the popup shows 00:00 and is dismissed.
 * Kind must match the fragment passed in, or the casts throw ClassCastException.
 */
package app.home

import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import app.billing.SalePopupFragment

public class PremiumCountdown(
    public val fragment: Fragment,
    public val kind: Int
) : CountDownTimer(300000L, 1000L) {

    override fun onFinish() {
        when (this.kind) {
            0 -> {
                val premiumFragment = this.fragment as PremiumFragment
                // The flag is cleared before popping. Any exception from popBackStack is printed
                // and swallowed, so the timer callback never throws.
                premiumFragment.viewModel.subscriptionLazy.value.value = false
                try {
                    if (premiumFragment.isAdded && !premiumFragment.isStateSaved()) {
                        val fragmentManager = premiumFragment.parentFragmentManager
                        fragmentManager.popBackStack()
                    } else {
                        premiumFragment.parentFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                val popupFragment = this.fragment as SalePopupFragment
                val popupBinding = popupFragment.binding
                if (popupBinding != null) {
                    val countdownText = popupBinding.tvCountdown
                    if (countdownText != null) {
                        countdownText.setText(String.format("%02d:%02d", 0, 0))
                    }
                }
                // A popup that isn't resumed only gets dismissPending set; it is not dismissed
                // here.
                if (popupFragment.isResumed()) {
                    popupFragment.dismissPopup()
                } else {
                    popupFragment.dismissPending = true
                }
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 125000 ms left gives 125 / 60 = 2 minutes and 125 % 60 = 5 seconds, shown as 02
        // and 05, or as 02:05 in the popup.
        val secondsRemaining = (millisUntilFinished / 1000L) % 60L
        val minutesRemaining = millisUntilFinished / 1000L / 60L
        when (this.kind) {
            0 -> {
                val premiumFragment = this.fragment as PremiumFragment
                // The binding is asserted non-null, so the timer must be cancelled before the
                // binding is cleared, as PremiumFragment.onDestroyView does.
                val binding = premiumFragment.binding!!
                binding.tvMinutes.setText(String.format("%02d", minutesRemaining))
                binding.tvSeconds.setText(String.format("%02d", secondsRemaining))
            }
            else -> {
                val popupFragment = this.fragment as SalePopupFragment
                val popupBinding = popupFragment.binding
                if (popupBinding != null) {
                    val countdownText = popupBinding.tvCountdown
                    if (countdownText != null) {
                        countdownText.setText(String.format("%02d:%02d", minutesRemaining, secondsRemaining))
                    }
                }
            }
        }
    }
}
