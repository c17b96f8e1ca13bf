package app.exercisedetail

import android.graphics.drawable.Drawable
import app.ui.detail.ExerciseDetailFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Watches the exercise GIF load of the detail screen: when the animation can't be loaded, the
 * play / pause button goes back to "paused" (the fallback still image shows instead).
 */
class GifLoadListener(private val fragment: ExerciseDetailFragment, private val kind: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        fragment.binding.ivPlayPause.isSelected = false
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean = false
}
