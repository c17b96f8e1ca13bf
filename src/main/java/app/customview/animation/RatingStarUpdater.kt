/*
 * A Runnable that animates one star of a CustomRatingBar, found by child index. It uses the filled
 * drawable when target is 0 and the empty drawable otherwise, and passes filled through unchanged.
 */
package app.customview.animation

import androidx.appcompat.widget.AppCompatImageView
import com.valledex.gymworkout.ui.customview.CustomRatingBar

class RatingStarUpdater(
    val ratingBar: CustomRatingBar,
    val index: Int,
    val filled: Boolean,
    val target: Int
) : Runnable {

    override fun run() {
        val starView = ratingBar.getChildAt(index)
        when (target) {
            0 -> ratingBar.animateStar(index, starView as AppCompatImageView, ratingBar.filledDrawable, filled)
            else -> ratingBar.animateStar(index, starView as AppCompatImageView, ratingBar.emptyDrawable, filled)
        }
    }
}
