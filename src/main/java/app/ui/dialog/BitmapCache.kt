/*
 * LRU bitmap cache whose maxSize counts bytes, not entries.
 */
package app.ui.dialog

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}
