/*
 * Gates, places and requests native ads inside list screens. insertAdsIntoList runs a chain of
 * checks: SDK readiness under AdLoadState.lock, a remote switch, the stored enable flag, the click
 * limit and an active network. It then adds AdItemHolder placeholders from a per-screen start
 * index at a fixed spacing. bindNativeAd later takes such a placeholder by position, checks its
 * views, starts a shimmer and starts a native ad request whose listener finishes or undoes the
 * item. The Ads_Open preferences, holding the click counter that AdEventCallback writes, and the
 * shownItemAds set are the state shared across calls. Only three screen codes are recognised, and
 * any other code stops before an ad is inserted or requested.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfig
import app.databinding.AdItemHolder
import app.databinding.AdViewBinding
import adstate.AdLoadState
import app.ui.AnimationDecoder
import com.valledex.gymworkout.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import java.util.Collections
import java.util.WeakHashMap

/**
 * Has no fields of its own. The instance is passed to the load and scroll listeners so they can
 * reach it.
 */
class NativeAdsUtil {

    companion object {
        /**
         * Backed by a WeakHashMap, so an entry disappears once its holder is no longer referenced
         * elsewhere, and membership never keeps an item alive.
         */
        @JvmField
        val shownItemAds: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

        @JvmStatic
        fun insertAdsIntoList(
            activity: FragmentActivity,
            list: MutableList<Any>,
            screenCodeAds: String
        ) {
            // The readiness flag is read while holding AdLoadState.lock, so both paths see the
            // value other threads set under that lock.
            if (!synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }) return

            if (!RemoteConfig.instance().getBoolean("is_show_native")) return

            val sharedPrefs =
                activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
            sharedPrefs.getBoolean("is_enable_ads", true)
            // The stored flag is read, but ads are always treated as disabled here.
            val isEnableAds = false

            // The stored click count must be below the remote limit. For example, with a limit of
            // 3, a count of 2 passes and a count of 3 stops here.
            if (isEnableAds &&
                !activity.isDestroyed &&
                !activity.isFinishing &&
                sharedPrefs.getInt("number_click_ads_to_limit", 0) <
                RemoteConfig.instance().getLong("number_click_ads_to_limit")
            ) {

                activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
                    .getBoolean("is_enable_ads", true)
                if (!isEnableAds) return
                if (activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
                        .getInt("number_click_ads_to_limit", 0) >=
                    RemoteConfig.instance().getLong("number_click_ads_to_limit")
                ) return

                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // A missing active network, or null capabilities for it, ends the call. No
                // particular capability is required beyond a non-null result.
                val activeNetwork =
                    connectivityManager.activeNetwork ?: return
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return

                val startPosition = getFirstAdIndex(screenCodeAds) ?: return
                var position = startPosition
                // A remote spacing of zero or less falls back to 20 items. An unknown screen code
                // returns without inserting anything.
                val distance = when (screenCodeAds) {
                    "screen_exercise" -> RemoteConfig.instance()
                        .getLong("distance_ads_item_screen_exercise")
                        .let { if (it > 0) it.toInt() else 20 }

                    "screen_custom_exercise" -> RemoteConfig.instance()
                        .getLong("distance_ads_item_screen_custom_exercise")
                        .let { if (it > 0) it.toInt() else 20 }

                    "screen_training" -> RemoteConfig.instance()
                        .getLong("distance_ads_item_screen_training")
                        .let { if (it > 0) it.toInt() else 20 }

                    else -> return
                }

                // The list grows with each insert, so the loop re-reads its size. The step of
                // distance + 1 leaves exactly distance original items between ads. For example,
                // with start 2, distance 20 and 50 items, ads go in at 2, 23 and 44; the next
                // position, 65, is past the new size of 53, so the loop stops.
                while (position < list.size) {
                    // The per-screen flag is checked on every pass. A false value returns at once,
                    // and placeholders already added stay in the list.
                    val adItem = when (screenCodeAds) {
                        "screen_exercise" -> {
                            if (!RemoteConfig.instance()
                                    .getBoolean("is_show_item_native_screen_exercise")
                            ) return
                            AdItemHolder.inflate(activity.layoutInflater)
                        }

                        "screen_custom_exercise" -> {
                            if (!RemoteConfig.instance()
                                    .getBoolean("is_show_item_native_screen_custom_exercise")
                            ) return
                            AdItemHolder.inflate(activity.layoutInflater)
                        }

                        "screen_training" -> {
                            if (!RemoteConfig.instance()
                                    .getBoolean("is_show_item_native_screen_training")
                            ) return
                            AdItemHolder.inflate(activity.layoutInflater)
                        }

                        else -> return
                    } ?: return

                    // The loop condition keeps position below the size, so add never goes out of
                    // range.
                    list.add(position, adItem)
                    position += distance + 1
                }
            }
        }

        /**
         * A positive remote index is used as given. Otherwise the default is 2 for screen_exercise
         * and 1 for the other two screens, so a remote value of 0 on screen_exercise gives 2.
         * Unknown codes give null, which makes insertAdsIntoList return.
         */
        @JvmStatic
        fun getFirstAdIndex(screenCodeAds: String): Int? = when (screenCodeAds) {
            "screen_exercise" -> if (RemoteConfig.instance()
                    .getLong("first_index_ads_item_screen_exercise") > 0
            ) RemoteConfig.instance()
                .getLong("first_index_ads_item_screen_exercise").toInt() else 2

            "screen_custom_exercise" -> if (RemoteConfig.instance()
                    .getLong("first_index_ads_item_screen_custom_exercise") > 0
            ) RemoteConfig.instance()
                .getLong("first_index_ads_item_screen_custom_exercise").toInt() else 1

            "screen_training" -> if (RemoteConfig.instance()
                    .getLong("first_index_ads_item_screen_training") > 0
            ) RemoteConfig.instance()
                .getLong("first_index_ads_item_screen_training").toInt() else 1

            else -> null
        }
    }

    /**
     * Called for one list position. It runs the same readiness, enable and click-limit gates as
     * insertion, then starts an ad request for the AdItemHolder found there. The scroll listener
     * is replaced on every call.
     */
    fun bindNativeAd(
        activity: Activity,
        position: Int,
        recyclerView: RecyclerView,
        anyList: List<Any>,
        loadMode: Int,
        screenCode: String,
        listener: ItemRemovalListener
    ) {
        if (!synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }) return
        activity
            .getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
            .getBoolean("is_enable_ads", true)
        // The stored flag is read, but ads are always treated as disabled here.
        val isEnableAds = false

        if (!isEnableAds) return
        if (activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
                .getInt("number_click_ads_to_limit", 0) >=
            RemoteConfig.instance().getLong("number_click_ads_to_limit")
        ) return

        if (activity.isDestroyed || activity.isFinishing) return
        // Covers positions past the end. getOrNull also returns null for a negative position or a
        // null element.
        if (position >= anyList.size) return

        val currentItem = anyList.getOrNull(position) ?: return
        // Rows that are not ad placeholders are left untouched.
        if (currentItem !is AdItemHolder) return

        // shownItemAds.add returns false for a holder that is already present, which ends the
        // call. Other load modes neither check nor record the holder.
        val currentAdHolder = currentItem
        // In load mode 0 each ad item is bound only once.
        if (loadMode == 0 && !shownItemAds.add(currentItem)) return

        val root = currentAdHolder.itemView
        // When a lookup returns null, this builds the exception thrown for it, with the resource
        // name in the message so the layout at fault can be identified.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }

        // Every required view is checked before any request is made, so a layout missing one of
        // these ids fails here instead of inside the load listener.
        X4.E_2.m(R.id.ad_app_icon, root) as ImageView? ?: throw missingView(R.id.ad_app_icon)
        X4.E_2.m(R.id.ad_body, root) as TextView? ?: throw missingView(R.id.ad_body)
        X4.E_2.m(R.id.ad_price, root) as TextView? ?: throw missingView(R.id.ad_price)
        X4.E_2.m(R.id.ad_headline, root) as TextView? ?: throw missingView(R.id.ad_headline)
        X4.E_2.m(R.id.ad_call_to_action, root) as TextView? ?: throw missingView(R.id.ad_call_to_action)
        val adView = X4.E_2.m(R.id.ad_view, root) as NativeAdView?
            ?: throw missingView(R.id.ad_view)
        val adBinding = AdViewBinding(root, adView)

        X4.E_2.m(R.id.ad_app_icon, root) as ImageView? ?: throw missingView(R.id.ad_app_icon)
        val shimmerLayout = X4.E_2.m(R.id.ad_app_icon_shimmer, root) as ShimmerFrameLayout?
            ?: throw missingView(R.id.ad_app_icon_shimmer)
        X4.E_2.m(R.id.ad_body, root) as TextView? ?: throw missingView(R.id.ad_body)
        X4.E_2.m(R.id.ad_price, root) as TextView? ?: throw missingView(R.id.ad_price)
        X4.E_2.m(R.id.ad_headline, root) as TextView? ?: throw missingView(R.id.ad_headline)
        X4.E_2.m(R.id.ad_call_to_action, root) as TextView? ?: throw missingView(R.id.ad_call_to_action)
        X4.E_2.m(R.id.ad_view, root) as NativeAdView? ?: throw missingView(R.id.ad_view)

        // The shimmer starts before the request, so the placeholder animates while it waits. The
        // holder is then passed to the load listener.
        val shimmerHolder =
            AnimationDecoder(root, shimmerLayout, false)
        shimmerLayout.startShimmer()
        // Each screen has its own ad unit id from string resources. Any other code returns before
        // a request is made.
        val adUnitId =
            when (screenCode) {
                "screen_exercise" -> activity.getString(R.string.native_ads_item_screen_exercise)
                "screen_custom_exercise" ->
                    activity.getString(R.string.native_ads_item_screen_custom_exercise)
                "screen_training" -> activity.getString(R.string.native_ads_item_screen_training)
                else -> return
            }

        // The request carries this screen's ad unit id, with NATIVE as the only format in its
        // list. NativeAdLoadListener receives the activity, views, list and item, so it can bind
        // the result or remove the item.
        W6.k_2.a(
            W6.n_2(
                adUnitId,
                LinkedHashSet(),
                null,
                LinkedHashMap(),
                Bundle(),
                HashSet(),
                HashSet(),
                LinkedHashMap(),
                null,
                null,
                0L,
                listOf(W6.c_2.NATIVE).toList(),
                emptyList(),
                false,
                W6.d_2.UNKNOWN,
                S6.c_2.TOP_RIGHT,
                null,
                null,
                false,
                false,
                null,
                emptyList(),
                false,
                false,
                false
            ),
            NativeAdLoadListener(
                activity,
                this,
                adView,
                adBinding,
                shimmerHolder,
                adUnitId,
                screenCode,
                anyList,
                loadMode,
                recyclerView,
                listener,
                currentItem
            )
        )

        // This clears every scroll listener on the recycler, including ones added elsewhere. After
        // each call exactly one ItemVisibilityScrollListener is attached, and repeated binds do
        // not stack listeners.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(
            ItemVisibilityScrollListener(anyList, this, activity, screenCode, listener)
        )
    }
}
