package utils

import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {
    /** Lays the screen out behind the status and navigation bars (edge to edge). */
    @JvmStatic
    fun applyFullScreenLayout(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
