// Stand-in for Glide's decoders that wrap another decoder as R8 merged them (StreamBitmapDecoder, BitmapDrawableDecoder, ResourceBitmapDecoder): forwards to the real decoder.
package app.image.decoder;

import android.content.res.Resources;
import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class WrappingDecoder<A, B> implements ResourceDecoder<A, B> {
    private final ResourceDecoder delegate;

    /** Kind 2: decodes streams with the downsampler. */
    public WrappingDecoder(int kind, Downsampler downsampler, ArrayPool arrayPool) {
        delegate = new StreamBitmapDecoder(downsampler, arrayPool);
    }

    /** Wraps a bitmap decoder's result in a BitmapDrawable. */
    public WrappingDecoder(Resources resources, ResourceDecoder<A, Bitmap> decoder) {
        delegate = new BitmapDrawableDecoder<>(resources, decoder);
    }

    /** Kind 1: draws a resource drawable into a bitmap. */
    public WrappingDecoder(int kind, ResourceDrawableDecoder drawableDecoder, BitmapPool bitmapPool) {
        delegate = new ResourceBitmapDecoder(drawableDecoder, bitmapPool);
    }

    @Override
    public boolean handles(A source, Options options) throws IOException {
        return delegate.handles(source, options);
    }

    @Override
    public Resource<B> decode(A source, int width, int height, Options options) throws IOException {
        return delegate.decode(source, width, height, options);
    }
}
