package ui.pager

import androidx.viewpager2.widget.ViewPager2

/** A ViewPager2 page callback: scrolling reaches transformPages, a newly selected page showPageContent. */
abstract class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        transformPages(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        showPageContent(position)
    }

    open fun transformPages(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    open fun showPageContent(position: Int) {}
}
