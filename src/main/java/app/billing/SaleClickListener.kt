package app.billing

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.valledex.gymworkout.R

/**
 * Clicks of the sale popup: 0 closes it, 1 opens the terms of use and any other kind the privacy
 * policy.
 */
class SaleClickListener(private val fragment: SalePopupFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.dismissPopup()
            1 -> openPage("https://company.example/terms")
            else -> openPage("https://company.example/privacy")
        }
    }

    private fun openPage(url: String) {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.app_no_browser_found), Toast.LENGTH_SHORT).show()
        }
    }
}
