/*
 * Each instance carries one item index and a receiver stored as a KeyEvent.Callback, which is cast
 * to the class its type expects when the click arrives.
 */
package app.bodydetail

import android.view.KeyEvent
import android.view.View
import com.valledex.gymworkout.data.model.BodyDetailField
import com.valledex.gymworkout.ui.component.bodydetail.BodyDetailActivity
import com.valledex.gymworkout.ui.customview.CustomRatingBar
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Click on an indexed item: [type] 0 opens a body detail field, 1 sets a rating,
 * otherwise selects a page through a dots indicator.
 */
class SelectionClickListener(
    val callback: KeyEvent.Callback,
    val index: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val index = this.index
        val callback = this.callback
        when (type) {
            0 -> {
                // An index outside BodyDetailField.entries throws IndexOutOfBoundsException.
                val field = BodyDetailField.entries[index]
                (callback as BodyDetailActivity).openValueEditor(field)
                return
            }
            1 -> {
                // The index is zero based, so item 0 sets a rating of 1.0 and item 4 sets 5.0.
                CustomRatingBar.applyRating(callback as CustomRatingBar, index + 1.0f)
                return
            }
            else -> {
                val indicator = callback as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // A null pager counts as zero pages, so no page is selected; with three pages,
                    // index 3 is skipped.
                    if (index < (pager?.count ?: 0)) {
                        indicator.pager!!.selectPage(index)
                    }
                }
                return
            }
        }
    }
}
