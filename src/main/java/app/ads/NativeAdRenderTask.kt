/*
 * Binds a loaded native ad's assets into a NativeAdView on the UI thread, then puts the ad layout
 * into its container in place of a shimmer placeholder. Two constructors pick the variant. Mode 1
 * fills a card view and posts a wrapped handler on the ad view, while mode 0 fills a plain layout
 * and loads the main image for only one placement. Both write asset text and visibility, attach
 * the media view, add the layout to the container, then hide and stop the shimmer.
 */
package app.ads

import ads_mobile_sdk.hr1
import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.callbacks.DispatchRunnable
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.valledex.gymworkout.R
import app.nativead.NativeAd2
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

internal class NativeAdRenderTask : Runnable {

    private val mode: Int
    private val manager: NativeAdsUtil2
    private val activity: Activity
    private val nativeAd: NativeAd2
    private val adView: NativeAdView
    private val container: FrameLayout
    /**
     * Holds the CardView in mode 1 and the placement string in mode 0.
     */
    private val payload: Any
    private val shimmerLayout: ShimmerFrameLayout
    /**
     * Holds the completion function in mode 1 and the layout view to add in mode 0.
     */
    private val extra: Any

    /** Mode 1: binds headline, body, call to action, icon and media, then adds the card view. */
    constructor(
        manager: NativeAdsUtil2,
        activity: Activity,
        ad: hr1,
        adView: NativeAdView,
        container: FrameLayout,
        cardView: CardView,
        shimmerLayout: ShimmerFrameLayout,
        result: () -> Unit
    ) {
        mode = 1
        this.manager = manager
        this.activity = activity
        this.nativeAd = ad
        this.adView = adView
        this.container = container
        this.payload = cardView
        this.shimmerLayout = shimmerLayout
        this.extra = result
    }

    /** Mode 0: binds every asset view; the main image is shown only for the full intro screen. */
    constructor(
        manager: NativeAdsUtil2,
        activity: Activity,
        nativeAd: hr1,
        adView: NativeAdView,
        placement: String,
        container: FrameLayout,
        adLayout: View,
        shimmerLayout: ShimmerFrameLayout
    ) {
        mode = 0
        this.manager = manager
        this.activity = activity
        this.nativeAd = nativeAd
        this.adView = adView
        this.payload = placement
        this.container = container
        this.extra = adLayout
        this.shimmerLayout = shimmerLayout
    }

    /**
     * Mode 0 goes to runFragment; every other mode, which with these constructors can only be 1,
     * goes to runCallback.
     */
    override fun run() {
        when (mode) {
            0 -> runFragment()
            else -> runCallback()
        }
    }

    /**
     * Missing assets here are set to GONE, so they take no space, and body and call to action are
     * hidden when empty as well as when null.
     */
    private fun runCallback() {
        val result = extra as () -> Unit
        val handler = DelegatingFunction(result, 0)
        val ad = nativeAd

        with(adView) {
            // Assigning the found views to headlineView and the others registers them with the
            // NativeAdView; a view absent from the layout leaves the property null and skips the
            // apply block.
            headlineView = findViewById<TextView>(R.id.adHeadline)?.apply {
                text = ad.headline
            }
            bodyView = findViewById<TextView>(R.id.adBody)?.apply {
                visibility = if (!ad.body.isNullOrEmpty()) View.VISIBLE else View.GONE
                text = ad.body.orEmpty()
            }
            callToActionView = findViewById<TextView>(R.id.adCallToAction)?.apply {
                visibility = if (!ad.callToAction.isNullOrEmpty()) View.VISIBLE else View.GONE
                text = ad.callToAction.orEmpty()
            }
            iconView = findViewById<ImageView>(R.id.adIcon)?.apply {
                visibility = if (ad.icon != null) View.VISIBLE else View.GONE
                ad.icon?.let { setImageDrawable(it.drawable) }
            }
            a(ad, findViewById<MediaView>(R.id.mediaView))
            // View.post queues the wrapped handler on the ad view's message queue, so it runs
            // after this method returns rather than inside it.
            post(DispatchRunnable(handler, 2))
            val mainImage = ad.mediaContent.mainImage
            if (mainImage != null) {
                val imageView = findViewById<ImageView>(R.id.adPreviewImage)
                if (imageView != null) {
                    imageView.visibility = View.VISIBLE
                    // The image load starts only while the activity lives, and it uses the
                    // application context, so the Glide request follows the application lifecycle
                    // rather than the activity's.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Glide.with(activity.applicationContext)
                            .`as`(Drawable::class.java).load(mainImage)
                            .apply(RequestOptions().downsample(DownsampleStrategy.DEFAULT))
                            .listener(ImageLoadListener(adView, 1))
                            .into(imageView)
                    }
                }
            }
        }

        // The card view must not already have a parent, since addView throws IllegalStateException
        // for such a child; the shimmer is hidden only after the ad is in place.
        container.addView(payload as CardView)
        shimmerLayout.setVisibility(View.GONE)
        shimmerLayout.stopShimmer()
        Log.e("NativeAdsUtil", "native load success " + ad)
    }

    /**
     * Unlike runCallback, this path makes absent assets INVISIBLE so they keep their space, and it
     * counts only null as absent, so an empty body string still shows an empty view.
     */
    private fun runFragment() {
        with(adView) {
            headlineView = findViewById<View>(R.id.adHeadline)
            bodyView = findViewById<View>(R.id.adBody)
            callToActionView = findViewById<View>(R.id.adCallToAction)
            iconView = findViewById<View>(R.id.adIcon)
            (headlineView as TextView?)?.text = nativeAd.headline
            if (nativeAd.body == null) {
                bodyView?.visibility = View.INVISIBLE
            } else {
                bodyView?.visibility = View.VISIBLE
                (bodyView as TextView?)?.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                callToActionView?.visibility = View.INVISIBLE
            } else {
                callToActionView?.visibility = View.VISIBLE
                (callToActionView as TextView?)?.text = nativeAd.callToAction
            }
            if (nativeAd.icon == null) {
                iconView?.visibility = View.INVISIBLE
            } else {
                (iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
                iconView?.visibility = View.VISIBLE
            }
            // priceView, storeView, starRatingView and advertiserView are not looked up here, so
            // only views already set on adView are updated; null ones are skipped by the safe
            // calls.
            if (nativeAd.price == null) {
                priceView?.visibility = View.INVISIBLE
            } else {
                priceView?.visibility = View.VISIBLE
                (priceView as TextView?)?.text = nativeAd.price
            }
            if (nativeAd.store == null) {
                storeView?.visibility = View.INVISIBLE
            } else {
                storeView?.visibility = View.VISIBLE
                (storeView as TextView?)?.text = nativeAd.store
            }
            if (nativeAd.starRating == null) {
                starRatingView?.visibility = View.INVISIBLE
            } else {
                // The rating is a Double converted to Float for RatingBar; for example, 4.5 stays
                // 4.5.
                nativeAd.starRating?.let { (starRatingView as RatingBar?)?.rating = it.toFloat() }
                starRatingView?.visibility = View.VISIBLE
            }
            if (nativeAd.advertiser == null) {
                advertiserView?.visibility = View.INVISIBLE
            } else {
                (advertiserView as TextView?)?.text = nativeAd.advertiser
                advertiserView?.visibility = View.VISIBLE
            }

            a(nativeAd, findViewById<MediaView>(R.id.mediaView))

            // payload is typed Any, so == compares by String equality; for any other placement the
            // preview image stays as the layout defines it.
            if (payload == "screen_intro_full") {
                val mainImage = nativeAd.mediaContent.mainImage
                if (mainImage != null) {
                    val previewImage = findViewById<ImageView>(R.id.adPreviewImage)
                    if (previewImage != null) {
                        previewImage.visibility = View.VISIBLE
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            Glide.with(activity.applicationContext)
                                .`as`(Drawable::class.java).load(mainImage)
                                .apply(RequestOptions().downsample(DownsampleStrategy.DEFAULT))
                                .listener(ImageLoadListener(adView, 0))
                                .into(previewImage)
                        }
                    }
                }
            }
        }

        // The layout held in extra is added only after all assets are bound, and it must not
        // already have a parent.
        container.addView(extra as View)
        shimmerLayout.setVisibility(View.GONE)
        shimmerLayout.stopShimmer()
        Log.e("NativeAdsUtil", "native load success " + nativeAd)
    }
}
