package app.history

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.progress.GoalMonthAdapter

/**
 * The arrows of a month page: kind 0 goes to the previous month, any other kind to the next one.
 * The month pager is the parent of the page.
 */
class MonthNavClickListener(
    private val adapter: GoalMonthAdapter,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        var parent = v.parent
        while (parent != null && parent !is ViewPager2) parent = parent.parent
        val pager = parent as? ViewPager2 ?: return
        val target = if (kind == 0) pager.currentItem - 1 else pager.currentItem + 1
        if (target in 0 until adapter.itemCount) pager.currentItem = target
    }
}
