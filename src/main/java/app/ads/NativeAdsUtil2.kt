/*
 * Loads and shows native ads for named app screens, and also keeps a table of Room migrations.
 * Each show method runs a chain of gates and returns at the first that fails: SDK readiness read
 * under AdLoadState.lock, remote config switches, a stored enable flag, and a stored click count
 * kept under a remote limit. Three of them also check for an active network and a live activity.
 * After the gates, a method inflates a screen-specific layout, finds the container and shimmer,
 * shows the shimmer, clears the container and calls AdLoader.load with a layout string and a
 * callback object that is handed this instance. The companion helpers replace a stored ad and fill
 * a NativeAdView's asset views. loadedAds is the only state the methods share.
 */
package app.ads

import adcore.AdPosition
import ads.callback.LanguageAdCallback
import ads_mobile_sdk.hr1
import adstate.AdLoadState
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import binding.NativeBannerBinding
import binding.NativeCardBinding
import binding.NativeHomeBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import languageads.NativeLanguageCallback
import androidx.room.migration.Migration as DbMigration
import nativeads.AdLoader
import nativeads.AdRequestParams
import nativeads.AdType
import nativeads.LoadedNativeAd
import nativeads.MediaRatio
import app.config.RemoteConfig
import com.valledex.gymworkout.R
import app.view.ViewFinder
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap

/**
 * Each instance owns its own loadedAds map; variant only picks a branch of the field initialiser,
 * and both branches start with an empty LinkedHashMap.
 */
class NativeAdsUtil2(variant: Int) {
    /**
     * Shared by two writers: addMigrations stores a TreeMap under an Int start version, and putAd
     * stores an ad under a String key. An Int key never equals a String key, so the two uses do
     * not overwrite each other, but every read must cast to the type its own writer stored.
     */
    val loadedAds: LinkedHashMap<Any, Any> = when (variant) {
        1 -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    /**
     * The suppression covers the unchecked cast of the getOrPut result to TreeMap<Int,
     * DbMigration>.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMigrations(vararg migrations: DbMigration) {
        // Each migration goes into a two-level index: start version, then end version, then
        // migration. For example, migrations 1→2 and 1→3 share the TreeMap under key 1, holding
        // entries 2 and 3 in ascending order.
        for (migration in migrations) {
            val startVersion = migration.startVersion
            val endVersion = migration.endVersion
            // getOrPut creates the inner TreeMap the first time a start version is seen. The cast
            // fails with ClassCastException if that key already holds some other object, and only
            // Int keys are written here.
            val targetMap = loadedAds.getOrPut(startVersion) { TreeMap<Int, DbMigration>() } as TreeMap<Int, DbMigration>
            // A second migration for the same start and end pair replaces the first; it is only
            // logged as a warning, not rejected.
            if (targetMap.containsKey(endVersion)) {
                Log.w("ROOM", "Overriding migration " + targetMap[endVersion] + " with " + migration)
            }
            targetMap[endVersion] = migration
        }
    }

    /**
     * Every failed gate returns silently, with no callback to the caller. The only outcome of a
     * successful run is the load started through NativeAdBinding.
     */
    fun showScreenAd(activity: Activity, adContainer: View?, screenCode: String) {
        // Reads readiness under the same lock the writer is expected to hold, so the flag is read
        // as one consistent value across threads.
        val isReady = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }
        if (!isReady)
            return
        // The global native switch is checked before any per-screen switch, so turning it off
        // disables every screen code at once.
        if (!RemoteConfig.instance().isEnabled("is_show_native")) {
            return
        }
        // The "Ads_Open" preferences hold both the enable flag and the click count that the next
        // gate compares.
        val sharedPreferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // The stored flag is read, but ads stay switched off whatever it says.
        val isEnableAds = sharedPreferences.getBoolean("is_enable_ads", true) && false
        if (!isEnableAds) {
            return
        }
        if (activity.isDestroyed || activity.isFinishing) return
        // Ads pass only while the stored count is strictly below the remote limit. With a stored
        // count of 3 and a limit of 3, 3 < 3 is false and the method returns. A count of 2 with
        // the same limit passes.
        val limitClickAd =
            sharedPreferences.getInt("number_click_ads_to_limit", 0) < RemoteConfig.instance().getInt(
                "number_click_ads_to_limit"
            )
        if (!limitClickAd) {
            return
        }
        // Each screen code has its own remote switch and chooses one of a few shared layouts, for
        // example banner, card, intro or detail. An unknown code returns before any view is
        // inflated or touched.
        val binding = when (screenCode) {
            "screen_general_settings" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_general_settings")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_finish_workout" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_finish_workout")) {
                    return
                }
                NativeCardBinding.inflateDetail(activity.layoutInflater)
            }

            "screen_intro_full" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_intro_full")) {
                    return
                }
                NativeCardBinding.inflateIntroFull(activity.layoutInflater)
            }

            "screen_intro_second" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_intro_second")) {
                    return
                }
                NativeBannerBinding.inflateIntro(activity.layoutInflater)
            }

            "screen_intro" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_intro")) {
                    return
                }
                NativeBannerBinding.inflateIntro(activity.layoutInflater)
            }

            "dialog_exit_app" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_exit_dialog")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_save_training" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_save_training")) {
                    return
                }
                NativeCardBinding.inflateCard(activity.layoutInflater)
            }

            "screen_my_profile" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_my_profile")) {
                    return
                }
                NativeCardBinding.inflateCard(activity.layoutInflater)
            }

            "screen_setting" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_setting")) {
                    return
                }
                NativeCardBinding.inflateCard(activity.layoutInflater)
            }

            "screen_home" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_custom_home")) {
                    return
                }
                // The home layout is inflated by its raw id and checked by hand, not through a
                // generated inflate helper.
                val homeView = activity.layoutInflater.inflate(2131492925, null, false)
                // Every child view the home binding needs has to be present.
                val missingId = when {
                    // The chain stops at the first missing view, so the order of these checks
                    // decides which id the exception reports.
                    ViewFinder.findChild<ImageView>(R.id.ivAdIcon, homeView) == null -> R.id.ivAdIcon
                    ViewFinder.findChild<TextView>(2131297416, homeView) == null -> 2131297416
                    ViewFinder.findChild<TextView>(R.id.tvAdBody, homeView) == null -> R.id.tvAdBody
                    ViewFinder.findChild<TextView>(R.id.tvAdCta, homeView) == null -> R.id.tvAdCta
                    ViewFinder.findChild<TextView>(R.id.tvAdHeadline, homeView) == null -> R.id.tvAdHeadline
                    ViewFinder.findChild<NativeAdView>(R.id.native_ad_view, homeView) == null -> R.id.native_ad_view
                    else -> null
                }
                // A missing child is treated as a broken layout rather than a skipped ad. The
                // exception leaves showScreenAd before any shimmer or container is touched.
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + homeView.resources.getResourceName(missingId)
                    )
                }
                // The home layout's root must be a FrameLayout, or this cast throws
                // ClassCastException.
                NativeHomeBinding(homeView as FrameLayout, 0)
            }

            "screen_body_detail" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_body_detail")) {
                    return
                }
                NativeCardBinding.inflateDetail(activity.layoutInflater)
            }

            "screen_permission" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_permission")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_detail_training" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_detail_training")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_create_exercise" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_create_exercise")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_detail_history" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_detail_history")) {
                    return
                }
                NativeCardBinding.inflateCard(activity.layoutInflater)
            }

            "screen_custom" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_custom")) {
                    return
                }
                NativeCardBinding.inflateCard(activity.layoutInflater)
            }

            "screen_language" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_language")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_set_up_weight" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_set_up_weight")) {
                    return
                }
                NativeCardBinding.inflateCard(activity.layoutInflater)
            }

            "screen_report" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_report")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            "screen_detail_custom_exercise" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_detail_custom_exercise")) {
                    return
                }
                NativeBannerBinding.inflateBanner(activity.layoutInflater)
            }

            else -> {
                return
            }
        }

        // The NativeAdView that the callback fills comes from the freshly inflated binding, not
        // from the screen's own views.
        val root = binding.root
        val nativeAdView: NativeAdView = root.findViewById(R.id.native_ad_view)
        val bannerAdContainer: FrameLayout
        val shimmer: ShimmerFrameLayout
        // With a null adContainer, the container and shimmer are searched in the whole activity;
        // otherwise only inside adContainer. The declared non-null types make a missing view fail
        // here with a NullPointerException.
        if (adContainer == null) {
            bannerAdContainer = activity.findViewById(R.id.layout_ads)
            shimmer = activity.findViewById(R.id.shimmerBaner)
        } else {
            bannerAdContainer = adContainer.findViewById(R.id.layout_ads)
            shimmer = adContainer.findViewById(R.id.shimmerBaner)
        }
        // The shimmer starts before the request and is handed to the callback, so stopping or
        // hiding it is left to that callback.
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
        // A second mapping turns the screen code into a string resource. That string becomes the
        // first AdRequestParams argument and is also passed to the callback. "screen_intro" and
        // "screen_intro_second" share one resource.
        val adLayoutBinding = when (screenCode) {
            "screen_general_settings" -> activity.getString(2131821102)
            "screen_finish_workout" -> activity.getString(2131821099)
            "screen_intro_full" -> activity.getString(R.string.native_full_action_intro)
            "screen_intro_second" -> activity.getString(2131821104)
            "screen_intro" -> activity.getString(2131821104)
            "dialog_exit_app" -> activity.getString(2131821098)
            "screen_save_training" -> activity.getString(2131821112)
            "screen_my_profile" -> activity.getString(2131821109)
            "screen_setting" -> activity.getString(2131821114)
            "screen_home" -> activity.getString(2131821103)
            "screen_body_detail" -> activity.getString(2131821093)
            "screen_permission" -> activity.getString(2131821110)
            "screen_detail_training" -> activity.getString(2131821089)
            "screen_create_exercise" -> activity.getString(2131821094)
            "screen_detail_history" -> activity.getString(2131821097)
            "screen_custom" -> activity.getString(2131821095)
            "screen_language" -> activity.getString(R.string.native_full_action_language_small)
            "screen_set_up_weight" -> activity.getString(2131821113)
            "screen_report" -> activity.getString(2131821111)
            "screen_detail_custom_exercise" -> activity.getString(2131821096)
            else -> return
        }

        // Any view left in the container from an earlier call is removed before the new request
        // goes out.
        bannerAdContainer.removeAllViews()

        // Only the first argument differs between the four show methods. The rest are fixed: empty
        // collections, a fresh Bundle, 0L, a list holding only AdType.NATIVE, MediaRatio.UNKNOWN,
        // AdPosition.TOP_RIGHT, and false or null flags.
        val adLoaderOptions = AdRequestParams(
            adLayoutBinding,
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
            listOf(AdType.NATIVE).toList(),
            emptyList(),
            false,
            MediaRatio.UNKNOWN,
            AdPosition.TOP_RIGHT,
            null,
            null,
            false,
            false,
            null,
            emptyList(),
            false,
            false,
            false,
        )
        // The result arrives only through NativeAdBinding. It receives this instance, the target
        // views, the shimmer and the layout string, and nothing is returned here.
        AdLoader.load(
            adLoaderOptions,
            NativeAdBinding(activity, this, nativeAdView, screenCode, bannerAdContainer, root, shimmer, adLayoutBinding)
        )

    }
    /**
     * Unlike showScreenAd, every early exit here calls onLoadComplete, so the caller's flow
     * continues whether or not an ad is requested. Only "screen_intro_full" goes past the gates.
     */
    fun showIntroFullAd(
        activity: Activity,
        adContainer: View?,
        isFirstNativeLoading: Boolean,
        screenCode: String,
        onLoadComplete: () -> Unit
    ) {
        // A failed readiness check still completes the caller through onLoadComplete, just like
        // every later gate.
        val isReady = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }
        if (!isReady) {
            onLoadComplete.invoke()
            return
        }
        val sharedPreferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // The stored flag is read, but ads stay switched off whatever it says.
        val isEnableAds = sharedPreferences.getBoolean("is_enable_ads", true) && false
        if (!isEnableAds) {

            onLoadComplete.invoke()
            return
        }
        val limitClickAd =
            sharedPreferences.getInt("number_click_ads_to_limit", 0) < RemoteConfig.instance().getInt(
                "number_click_ads_to_limit"
            )
        if (!limitClickAd) {
            onLoadComplete.invoke()
            return
        }
        // No active network, or no capabilities reported for it, ends the call before any layout
        // is inflated. The cast expects the connectivity service to be a ConnectivityManager.
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val checkNetwork = cm.activeNetwork
        if (checkNetwork == null) {

            onLoadComplete.invoke()
            return
        }

        val caps = cm.getNetworkCapabilities(checkNetwork)
        if (caps == null) {

            onLoadComplete.invoke()
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {

            onLoadComplete.invoke()
            return
        }
        // Only the full intro screen is handled. Any other code completes right away, even though
        // it has already passed the network and activity checks.
        if (screenCode != "screen_intro_full") {

            onLoadComplete.invoke()
            return
        }

        if (!RemoteConfig.instance().isEnabled("is_show_native_intro_full")) {

            onLoadComplete.invoke()
            return
        }
            val binding = NativeCardBinding.inflateIntroFull(activity.layoutInflater)
        Log.d("NativeAdsUtil", "showNativeIntroFull: $screenCode")


        // The ad view comes from the inflated intro-full layout, while bannerAdContainer and the
        // shimmer come from the screen, as in showScreenAd.
        val nativeAdView: NativeAdView = binding.rootView.findViewById(R.id.native_ad_view)
        val bannerAdContainer: FrameLayout
        val shimmer: ShimmerFrameLayout
        if (adContainer == null) {
            bannerAdContainer = activity.findViewById(R.id.layout_ads)
            shimmer = activity.findViewById(R.id.shimmerBaner)
        } else {
            bannerAdContainer = adContainer.findViewById(R.id.layout_ads)
            shimmer = adContainer.findViewById(R.id.shimmerBaner)
        }
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()


            // screenCode is already known to be "screen_intro_full" here, so the else branch only
            // completes the callback.
            when (screenCode) {
                "screen_intro_full" -> {
                    // The first-load flag picks between two layout strings. true gives
                    // native_full_action_intro and false gives native_full_action_intro_small.
                    val adLayoutBinding: String = if (isFirstNativeLoading) {
                        Log.d("NativeAdsUtil", "showNativeIntroFull: 1")
                        (activity.getString(R.string.native_full_action_intro))
                    } else {
                        Log.d("NativeAdsUtil", "showNativeIntroFull: 2")
                        (activity.getString(R.string.native_full_action_intro_small))
                    }

                    bannerAdContainer.removeAllViews()

                    val adLoaderOptions = AdRequestParams(
                        adLayoutBinding,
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
                        listOf(AdType.NATIVE).toList(),
                        emptyList(),
                        false,
                        MediaRatio.UNKNOWN,
                        AdPosition.TOP_RIGHT,
                        null,
                        null,
                        false,
                        false,
                        null,
                        emptyList(),
                        false,
                        false,
                        false,
                    )
                    // On this path the method does not call onLoadComplete itself. It hands it to
                    // NativeAdLoadCallback, along with isFirstNativeLoading and the raw
                    // adContainer.
                    AdLoader.load(
                        adLoaderOptions,
                        NativeAdLoadCallback(
                            activity,
                            this,
                            screenCode,
                            onLoadComplete,
                            nativeAdView,
                            bannerAdContainer,
                            binding.rootView,
                            shimmer,
                            adLayoutBinding,
                            isFirstNativeLoading,
                            adContainer
                        )
                    )

                }

                else -> {

                    onLoadComplete.invoke()
                }
            }


    }
    /**
     * canBindAd is asked first, before any SDK or preference check, and is also handed to the
     * callback. Every early exit reports false through onLoadComplete.
     */
    fun showLanguageAd(
        activity: Activity,
        adContainer: View?,
        isFirstNativeLoading: Boolean,
        screenCode: String,
        canBindAd: () -> Boolean,
        onLoadComplete: (Boolean) -> Unit
    ) {
        if (!canBindAd.invoke()) {
            onLoadComplete.invoke(false)
            return
        }
        val isReady = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }
        if (!isReady) {
            onLoadComplete.invoke(false)
            return
        }
        val sharedPreferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // The stored flag is read, but ads stay switched off whatever it says.
        val isEnableAds = sharedPreferences.getBoolean("is_enable_ads", true) && false
        if (!isEnableAds) {
            onLoadComplete.invoke(false)
            return
        }
        val limitClickAd =
            sharedPreferences.getInt("number_click_ads_to_limit", 0) < RemoteConfig.instance().getInt(
                "number_click_ads_to_limit"
            )
        if (!limitClickAd) {
            onLoadComplete.invoke(false)
            return
        }
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val checkNetwork = cm.activeNetwork
        if (checkNetwork == null) {
            onLoadComplete.invoke(false)
            return
        }

        val caps = cm.getNetworkCapabilities(checkNetwork)
        if (caps == null) {
            onLoadComplete.invoke(false)
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            onLoadComplete.invoke(false)
            return
        }

        // Two language screens are accepted, and each inflates its own raw layout and checks it by
        // hand. "screen_language" wraps its view in a NativeCardBinding and
        // "screen_language_second" in a NativeBannerBinding, both with a CardView root and the
        // argument 3.
        val binding = when (screenCode) {
            "screen_language" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_language")) {
                    onLoadComplete.invoke(false)
                    return
                }
                // Unlike the home check, this list requires a MediaView and not an icon ImageView.
                val languageView = activity.layoutInflater.inflate(2131492928, null, false)
                // Every child view the language binding needs has to be present.
                val missingId = when {
                    ViewFinder.findChild<MediaView>(R.id.native_media_view, languageView) == null -> R.id.native_media_view
                    ViewFinder.findChild<TextView>(2131297416, languageView) == null -> 2131297416
                    ViewFinder.findChild<TextView>(R.id.tvAdBody, languageView) == null -> R.id.tvAdBody
                    ViewFinder.findChild<TextView>(R.id.tvAdCta, languageView) == null -> R.id.tvAdCta
                    ViewFinder.findChild<TextView>(R.id.tvAdHeadline, languageView) == null -> R.id.tvAdHeadline
                    ViewFinder.findChild<NativeAdView>(R.id.native_ad_view, languageView) == null -> R.id.native_ad_view
                    else -> null
                }
                // This exception leaves showLanguageAd without calling onLoadComplete, unlike the
                // other exits.
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + languageView.resources.getResourceName(missingId)
                    )
                }
                // The language layout's root must be a CardView, or this cast throws
                // ClassCastException.
                NativeCardBinding(languageView as CardView, 3)
            }

            "screen_language_second" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_language")) {
                    onLoadComplete.invoke(false)
                    return
                }
                val languageView = activity.layoutInflater.inflate(2131492929, null, false)
                // Every child view the language binding needs has to be present.
                val missingId = when {
                    ViewFinder.findChild<MediaView>(R.id.native_media_view, languageView) == null -> R.id.native_media_view
                    ViewFinder.findChild<TextView>(2131297416, languageView) == null -> 2131297416
                    ViewFinder.findChild<TextView>(R.id.tvAdBody, languageView) == null -> R.id.tvAdBody
                    ViewFinder.findChild<TextView>(R.id.tvAdCta, languageView) == null -> R.id.tvAdCta
                    ViewFinder.findChild<TextView>(R.id.tvAdHeadline, languageView) == null -> R.id.tvAdHeadline
                    ViewFinder.findChild<NativeAdView>(R.id.native_ad_view, languageView) == null -> R.id.native_ad_view
                    else -> null
                }
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + languageView.resources.getResourceName(missingId)
                    )
                }
                NativeBannerBinding(languageView as CardView, 3)
            }

            else -> {
                onLoadComplete.invoke(false)
                return
            }
        }
        Log.d("NativeAdsUtil", "showNativeLanguage: $screenCode")


        val root = binding.root
        val nativeAdView: NativeAdView = root.findViewById(R.id.native_ad_view)
        val bannerAdContainer: FrameLayout
        val shimmer: ShimmerFrameLayout
        if (adContainer == null) {
            bannerAdContainer = activity.findViewById(R.id.layout_ads)
            shimmer = activity.findViewById(R.id.shimmerBaner)
        } else {
            bannerAdContainer = adContainer.findViewById(R.id.layout_ads)
            shimmer = adContainer.findViewById(R.id.shimmerBaner)
        }
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()

        // The layout string depends on both the code and the first-load flag. For example,
        // "screen_language_second" with false gives native_full_action_language_second_small.
        val adLayoutBinding: String = when (screenCode) {
            "screen_language" -> if (isFirstNativeLoading)
                activity.getString(R.string.native_full_action_language)
            else activity.getString(R.string.native_full_action_language_small)

            "screen_language_second" ->
                if (isFirstNativeLoading) activity.getString(R.string.native_full_action_language_second) else activity.getString(
                    R.string.native_full_action_language_second_small,
                )

            else -> {
                onLoadComplete.invoke(false)
                return
            }
        }

        bannerAdContainer.removeAllViews()

        val adRequestParams = AdRequestParams(
            adLayoutBinding,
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
            listOf(AdType.NATIVE).toList(),
            emptyList(),
            false,
            MediaRatio.UNKNOWN,
            AdPosition.TOP_RIGHT,
            null,
            null,
            false,
            false,
            null,
            emptyList(),
            false,
            false,
            false,
        )
        // LanguageAdCallback receives onLoadComplete, canBindAd, this instance and adContainer, so
        // success, failure and the late bind check are all reported from there.
        AdLoader.load(
            adRequestParams,
            LanguageAdCallback(
                activity,
                onLoadComplete,
                canBindAd,
                this,
                screenCode,
                nativeAdView,
                bannerAdContainer,
                root,
                shimmer,
                adLayoutBinding,
                isFirstNativeLoading,
                adContainer
            )
        )


    }
    /**
     * adContainer is non-null here, so the container and shimmer are always searched inside it.
     * canBindAd is not checked, and both accepted codes inflate the same inflateLanguage layout.
     */
    fun showLanguageAdWithCallback(
        activity: Activity,
        adContainer: View,
        screenCode: String,
        onLoadComplete: (Boolean) -> Unit
    ) {
        val isReady = synchronized(AdLoadState.lock) { AdLoadState.isSdkReady }
        if (!isReady) {

            onLoadComplete.invoke(false)
            return
        }
        val sharedPreferences = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // The stored flag is read, but ads stay switched off whatever it says.
        val isEnableAds = sharedPreferences.getBoolean("is_enable_ads", true) && false
        if (!isEnableAds) {

            onLoadComplete.invoke(false)
            return
        }
        val limitClickAd =
            sharedPreferences.getInt("number_click_ads_to_limit", 0) < RemoteConfig.instance().getInt(
                "number_click_ads_to_limit"
            )
        if (!limitClickAd) {

            onLoadComplete.invoke(false)
            return
        }
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val checkNetwork = cm.activeNetwork
        if (checkNetwork == null) {

            onLoadComplete.invoke(false)
            return
        }

        val caps = cm.getNetworkCapabilities(checkNetwork)
        if (caps == null) {

            onLoadComplete.invoke(false)
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {

            onLoadComplete.invoke(false)
            return
        }
        val binding = when (screenCode) {
            "screen_language" -> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_language")) {
                    onLoadComplete.invoke(false)
                    return
                }
                NativeBannerBinding.inflateLanguage(activity.layoutInflater)
            }
            "screen_language_second"-> {
                if (!RemoteConfig.instance().isEnabled("is_show_native_language")) {
                    onLoadComplete.invoke(false)
                    return
                }
                NativeBannerBinding.inflateLanguage(activity.layoutInflater)
            }



            else -> {
                onLoadComplete.invoke(false)
                return
            }
        }
        Log.d("NativeAdsUtil", "showNativeLanguage: $screenCode")


        // The ad view comes from the inflated language layout; the container and shimmer come from
        // adContainer just below.
        val nativeAdView: NativeAdView = binding.rootView.findViewById(R.id.native_ad_view)
        val bannerAdContainer: FrameLayout
        val shimmer: ShimmerFrameLayout
        bannerAdContainer = adContainer.findViewById(R.id.layout_ads)
        shimmer = adContainer.findViewById(R.id.shimmerBaner)
        shimmer.visibility = View.VISIBLE
        shimmer.startShimmer()
        // Here "screen_language" uses the small second-screen string and "screen_language_second"
        // the full one. There is no first-load switch.
        val adLayoutBinding: String = when (screenCode) {
            "screen_language" -> activity.getString(R.string.native_full_action_language_second_small)
            "screen_language_second" -> activity.getString(R.string.native_full_action_language_second)
            else -> {
                onLoadComplete.invoke(false)
                return
            }
        }

        bannerAdContainer.removeAllViews()

        val adRequestParams = AdRequestParams(
            adLayoutBinding,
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
            listOf(AdType.NATIVE).toList(),
            emptyList(),
            false,
            MediaRatio.UNKNOWN,
            AdPosition.TOP_RIGHT,
            null,
            null,
            false,
            false,
            null,
            emptyList(),
            false,
            false,
            false,
        )
        // NativeLanguageCallback receives onLoadComplete but neither canBindAd nor adContainer, so
        // the result is reported only through that callback.
        AdLoader.load(
            adRequestParams,
            NativeLanguageCallback(
                activity,
                this,
                screenCode,
                onLoadComplete,
                nativeAdView,
                bannerAdContainer,
                binding.rootView,
                shimmer,
                adLayoutBinding
            )
        )


    }

    companion object {

        /**
         * putAd replaces the entry stored under key and destroys the old entry first. For example,
         * storing a1 and then a2 under "screen_home" destroys a1 and leaves a2. A missing entry
         * skips the destroy. The cast throws if the key holds something that is not a
         * LoadedNativeAd.
         */
        @JvmStatic
        fun putAd(utils: NativeAdsUtil2, key: String, nativeAd: hr1) {
            val oldAd = utils.loadedAds[key] as LoadedNativeAd?
            oldAd?.destroy() // Destroy old ad if it exists
            utils.loadedAds[key] = nativeAd
        }

        /**
         * Each asset view is looked up inside nativeAdView. If a view is absent, null is
         * registered for that asset. Body, call to action and icon are hidden when empty, but the
         * headline text is always set.
         */
        @JvmStatic
        fun populateNativeAdView(nativeAdsUtil: NativeAdsUtil2, nativeAd: hr1, nativeAdView: NativeAdView, onComplete: () -> Any?) {
            // The headline gets no visibility toggle, so an empty headline leaves a visible, blank
            // view.
            nativeAdView.headlineView = nativeAdView.findViewById<TextView>(R.id.tvAdHeadline)?.apply {
                text = nativeAd.headline
            }

            nativeAdView.bodyView = nativeAdView.findViewById<TextView>(R.id.tvAdBody)?.apply {
                visibility = if (!nativeAd.body.isNullOrEmpty()) View.VISIBLE else View.GONE // Only show when there's content
                text = nativeAd.body.orEmpty()
            }

            nativeAdView.callToActionView = nativeAdView.findViewById<TextView>(R.id.tvAdCta)?.apply {
                visibility = if (!nativeAd.callToAction.isNullOrEmpty()) View.VISIBLE else View.GONE // Only show when there's content
                text = nativeAd.callToAction.orEmpty()
            }

            // The drawable is replaced only when an icon exists. With no icon, the view is hidden
            // but keeps whatever image it showed before.
            nativeAdView.iconView = nativeAdView.findViewById<ImageView>(R.id.ivAdIcon)?.apply {
                visibility = if (nativeAd.icon != null) View.VISIBLE else View.GONE // Only show when there's content
                nativeAd.icon?.let { icon ->
                    setImageDrawable(icon.drawable)
                }
            }



            // The media view is looked up inside nativeAdView like the other assets and passed
            // together with the ad to a.
            nativeAdView.a(nativeAd, nativeAdView.findViewById<MediaView>(R.id.native_media_view))


            // onComplete is posted to the view's message queue, so it runs after this method
            // returns and after work already queued, never synchronously.
            nativeAdView.post{ onComplete() }
        }
    }
}
