/*
 * Swaps a star's image to the filled drawable once its animation passes 95 percent. A shared flag
 * makes this check act only once while that flag stays false.
 */
package app.customview.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.valledex.gymworkout.ui.customview.CustomRatingBar
import kotlin.jvm.internal.Ref

class StarFillListener(
    val filledFlag: Ref.BooleanRef,
    val starIndex: Int,
    val ratingBar: CustomRatingBar,
    val starView: AppCompatImageView,
    val filledDrawable: Drawable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val progress = valueAnimator.animatedValue as Float
        if (progress > 0.95f && !filledFlag.element) {
            // Only stars up to the integer rating fill. For example, a rating of 3.5 fills indices
            // 0 to 2.
            if (starIndex < ratingBar.rating.toInt()) {
                starView.setImageDrawable(filledDrawable)
            }
            // Set even when the star stays empty, so later frames skip the check.
            filledFlag.element = true
        }
    }
}
