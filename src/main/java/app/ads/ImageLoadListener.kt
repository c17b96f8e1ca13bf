/*
 * Reacts to Glide image loads for a native ad view. When an image is ready, it posts an
 * AdViewRefreshTask for that view to the main thread, passing mode 0 for variant 0 and mode 1 for
 * every other variant.
 */
package app.ads

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

class ImageLoadListener(val adView: NativeAdView, val variant: Int) : RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // A RuntimeException while posting is only printed, so the image result still goes back to
        // Glide.
        try {
            Handler(Looper.getMainLooper()).postDelayed(
                AdViewRefreshTask(adView, if (variant == 0) 0 else 1),
                0L
            )
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // Returning false lets Glide still hand the image to its target, so the refresh happens in
        // addition to normal display.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
