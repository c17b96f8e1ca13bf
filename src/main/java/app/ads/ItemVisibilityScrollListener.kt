/*
 * On each scroll, checks the last visible row and, if it is an ad placeholder not already in the
 * shared shownItemAds set, asks the ad helper to bind a native ad there. The list, activity,
 * screen name and removal listener all come from the constructor.
 */
package app.ads

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdItemHolder

class ItemVisibilityScrollListener(
    val items: List<Any>,
    val helper: NativeAdsUtil,
    val activity: Activity,
    val screenName: String,
    val callback: ItemRemovalListener,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rows: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rows, dx, dy)

        // Any other kind of layout manager makes this listener do nothing.
        val layoutManager = rows.layoutManager as? LinearLayoutManager ?: return
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION comes back when no row is laid out, for example on an empty list.
        if (lastVisibleItemPosition == RecyclerView.NO_POSITION) return

        // A position past the end of items, or an entry that isn't an ad placeholder, binds
        // nothing.
        val itemAtPosition =
            items.getOrNull(lastVisibleItemPosition) as? AdItemHolder ?: return

        // onScrolled fires many times per gesture, so placeholders already in shownItemAds are
        // skipped here instead of being bound again.
        if (!NativeAdsUtil.shownItemAds.contains(itemAtPosition)) {
            helper.bindNativeAd(
                activity = activity,
                position = lastVisibleItemPosition,
                recyclerView = rows,
                anyList = items,
                loadMode = 0,
                screenCode = screenName,
                listener = callback
            )
        }
    }
}
