package app.billing

import android.view.View
import android.widget.Toast
import com.valledex.gymworkout.R

/**
 * UI steps of the sale popup's billing callbacks, run on the main thread: 0 (purchases answered)
 * hides the progress; any other kind (the purchase flow did not start) hides it and says so.
 * Nothing runs once the view is gone.
 */
class BillingRunnable(private val fragment: SalePopupFragment, private val kind: Int) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        binding.progressBar.visibility = View.GONE
        if (kind != 0) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.sale_could_not_launch), Toast.LENGTH_SHORT).show()
        }
    }
}
