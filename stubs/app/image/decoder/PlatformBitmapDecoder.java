// Stand-in for Glide's ImageDecoder-based bitmap decoders as R8 merged them (kind 0 ByteBuffer, 1 InputStream): forwards to the real decoder.
package app.image.decoder;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PlatformBitmapDecoder<A> implements ResourceDecoder<A, Bitmap> {
    private final ResourceDecoder delegate;

    public PlatformBitmapDecoder(int kind) {
        // Any kind other than 1, not only 0, gets the ByteBuffer decoder.
        delegate = kind == 1 ? new InputStreamBitmapImageDecoderResourceDecoder() : new ByteBufferBitmapImageDecoderResourceDecoder();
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
