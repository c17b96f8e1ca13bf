package com.valledex.gymworkout.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.bodydetail.SelectionClickListener
import app.customview.animation.RatingStarUpdater
import app.customview.animation.StarFillListener
import com.valledex.gymworkout.R
import kotlin.jvm.internal.Ref

/**
 * A row of five stars. Tapping a star rates that many stars; each star then fills or empties with
 * a short pop, one after the other.
 */
class CustomRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told of every new rating, tapped or set in code. */
    fun interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: CustomRatingBar, rating: Float)
    }

    var rating: Float = 0f
        private set
    val filledDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_star_filled)!!
    val emptyDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_star_empty)!!
    private var ratingChangeListener: OnRatingChangeListener? = null

    init {
        orientation = HORIZONTAL
        for (index in 0 until STAR_COUNT) {
            val star = AppCompatImageView(context)
            star.setImageDrawable(emptyDrawable)
            star.setOnClickListener(SelectionClickListener(this, index, 1))
            addView(star, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun setRatingChangeListener(listener: OnRatingChangeListener) {
        ratingChangeListener = listener
    }

    /** Pops the star at [index]; a filled star takes [drawable] near the end of the pop, an empty one at once. */
    fun animateStar(index: Int, starView: AppCompatImageView, drawable: Drawable, filled: Boolean) {
        if (!filled) starView.setImageDrawable(drawable)
        val animator = ValueAnimator.ofFloat(0.6f, 1f)
        animator.duration = STAR_ANIMATION_MS
        animator.addUpdateListener {
            val scale = it.animatedValue as Float
            starView.scaleX = scale
            starView.scaleY = scale
        }
        if (filled) {
            animator.addUpdateListener(StarFillListener(Ref.BooleanRef(), index, this, starView, drawable))
        }
        animator.start()
    }

    companion object {
        const val STAR_COUNT = 5
        private const val STAR_ANIMATION_MS = 200L
        private const val STAR_STEP_MS = 80L

        @JvmStatic
        fun setRating(ratingBar: CustomRatingBar, rating: Int) = applyRating(ratingBar, rating.toFloat())

        /** Sets [rating], fills the stars up to it one by one and reports the change. */
        @JvmStatic
        fun applyRating(ratingBar: CustomRatingBar, rating: Float) {
            ratingBar.rating = rating
            for (index in 0 until ratingBar.childCount) {
                val filled = index < rating
                ratingBar.postDelayed(
                    RatingStarUpdater(ratingBar, index, filled, if (filled) 0 else 1),
                    index * STAR_STEP_MS
                )
            }
            ratingBar.ratingChangeListener?.onRatingChanged(ratingBar, rating)
        }
    }
}
