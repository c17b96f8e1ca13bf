package app.rating

import android.widget.TextView
import app.ads.MultiHolder
import com.valledex.gymworkout.ui.customview.CustomRatingBar
import kotlin.jvm.internal.Ref

/**
 * The rate dialog's star listener: keeps the chosen star count in [stars] for the rate button.
 * The dialog sets its first rating itself; every rating after that is the user's, and makes the
 * dimmed rate button usable at once.
 */
class RatingChangeListener(
    private val firstRatingApplied: Ref.BooleanRef,
    private val stars: Ref.IntRef,
    private val holder: MultiHolder,
    private val kind: Int,
) : CustomRatingBar.OnRatingChangeListener {
    override fun onRatingChanged(ratingBar: CustomRatingBar, rating: Float) {
        stars.element = rating.toInt()
        if (firstRatingApplied.element) {
            val rateButton = holder.holder as TextView
            rateButton.alpha = 1.0f
            rateButton.isEnabled = true
        }
        firstRatingApplied.element = true
    }
}
