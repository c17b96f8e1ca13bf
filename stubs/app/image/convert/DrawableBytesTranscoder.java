// Stand-in for Glide's DrawableBytesTranscoder as R8 merged it: forwards to the real transcoder.
package app.image.convert;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    private final com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder transcoder;

    /**
     * The kind argument is ignored; the other three go unchanged to Glide's
     * DrawableBytesTranscoder.
     */
    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapBytes,
            ResourceTranscoder<GifDrawable, byte[]> gifBytes, int kind) {
        transcoder = new com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder(bitmapPool, bitmapBytes, gifBytes);
    }

    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, Options options) {
        return transcoder.transcode(toTranscode, options);
    }
}
