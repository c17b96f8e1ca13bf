package app.ui.detail

import android.graphics.drawable.Drawable
import app.util2.hide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val fragment: ExerciseDetailFragment, private val kind: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        // Kind 0 hides only the play icon; any other kind also hides the header image.
        when (kind) {
            0 -> fragment.binding.ivDownload.hide()
            else -> {
                fragment.binding.ivHeader.hide()
                fragment.binding.ivDownload.hide()
            }
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        // Nothing to do once the image is shown.
        return false
    }
}
