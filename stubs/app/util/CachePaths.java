// Stand-in for the Blurry library's Blur helper (renamed copy): the bitmap is scaled down by the sampling factor, not blurred (not served here): plain, with only the members the app calls.
package app.util;

import android.content.Context;
import android.graphics.Bitmap;

public final class CachePaths {

    private CachePaths() {}

    public static Bitmap blur(Context context, Bitmap source, app.blur.BlurOptions options) {
        int sampling = Math.max(1, options.sampling);
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
