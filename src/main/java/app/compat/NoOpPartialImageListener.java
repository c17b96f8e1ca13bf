/*
 * Returns false on every partial-image error, so ImageDecoder aborts and throws instead of
 * returning a partial image.
 */
package app.compat;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return false;
    }
}
