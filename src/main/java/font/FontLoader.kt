package font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource (res/font); null when it can't be read. */
object FontLoader {
    @JvmStatic
    fun loadFont(context: Context, fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)

    @JvmStatic
    fun getFont(context: Context, fontRes: Int): Typeface? = loadFont(context, fontRes)

    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? = loadFont(context, fontRes)
}
