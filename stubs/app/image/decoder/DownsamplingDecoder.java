// Stand-in for Glide's bitmap decoders on a Downsampler as R8 merged them (kind 0 ByteBufferBitmapDecoder, 1 ParcelFileDescriptorBitmapDecoder): forwards to the real decoder.
package app.image.decoder;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class DownsamplingDecoder<A> implements ResourceDecoder<A, Bitmap> {
    private final ResourceDecoder delegate;

    public DownsamplingDecoder(Downsampler downsampler, int kind) {
        // Any kind other than 1, not only 0, gets the ByteBuffer decoder.
        delegate = kind == 1 ? new ParcelFileDescriptorBitmapDecoder(downsampler) : new ByteBufferBitmapDecoder(downsampler);
    }

    @Override
    public boolean handles(A source, Options options) throws IOException {
        return delegate.handles(source, options);
    }

    @Override
    public Resource<Bitmap> decode(A source, int width, int height, Options options) throws IOException {
        return delegate.decode(source, width, height, options);
    }
}
