// Stand-in for Glide's pass-through decoders as R8 merged them (kind 0 UnitBitmapDecoder, 1 UnitDrawableDecoder, 2 FileDecoder): forwards to the real decoder.
package app.image.decoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PassThroughDecoder<T> implements ResourceDecoder<T, T> {
    private final ResourceDecoder delegate;

    public PassThroughDecoder(int kind) {
        // Any kind other than 0 or 1, not only 2, gets a FileDecoder.
        delegate = kind == 0 ? new UnitBitmapDecoder() : kind == 1 ? new UnitDrawableDecoder() : new FileDecoder();
    }

    @Override
    public boolean handles(T source, Options options) throws IOException {
        return delegate.handles(source, options);
    }

    @Override
    public Resource<T> decode(T source, int width, int height, Options options) throws IOException {
        return delegate.decode(source, width, height, options);
    }
}
