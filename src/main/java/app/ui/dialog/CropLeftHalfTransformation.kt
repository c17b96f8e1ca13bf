/*
 * Glide bitmap transformation that keeps the left half of each image at full height. Its fixed
 * cache key, equality and hash make Glide treat all instances as the same transformation.
 */
package app.ui.dialog

import android.graphics.Bitmap
import com.bumptech.glide.util.Util as HashUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapReusePool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as BaseBitmapTransformation
import java.security.MessageDigest

class CropLeftHalfTransformation : BaseBitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val id = "crop_left_half_transformation"
        // The constant id gives every instance one shared disk-cache key, in line with equals and
        // hashCode.
        messageDigest.update(
            id.toByteArray(Charsets.UTF_8)
        )
    }

    override fun transform(
        pool: BitmapReusePool,
        source: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Integer division drops an odd column, so a source 101 pixels wide yields a crop 50
        // pixels wide.
        return Bitmap.createBitmap(
            source,
            0,
            0,
            source.width / 2,
            source.height
        )
    }
    override fun equals(other: Any?): Boolean {
        return other is CropLeftHalfTransformation
    }
    override fun hashCode(): Int {
        return HashUtils.hashCode(1869652964, 17)
    }
}
