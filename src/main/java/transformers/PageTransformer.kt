package transformers

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Stacked-cards look for a pager: pages beside the current one fade, slide behind it and shrink.
 * [depth] is the z step in dp between a page and its neighbour.
 */
class PageTransformer(private val depth: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1f) {
            page.alpha = 0.4f
        } else if (position <= 1f) {
            page.alpha = 1f - abs(position) * 0.6f
            page.translationX = page.width * -position * 0.54f
            ViewCompat.setTranslationZ(page, -abs(position) * depth * page.resources.displayMetrics.density)
            val scale = (1f - abs(position)) * 0.2f + 0.7f
            page.scaleX = scale
            page.scaleY = scale
        } else {
            page.alpha = 0.4f
        }
    }
}
