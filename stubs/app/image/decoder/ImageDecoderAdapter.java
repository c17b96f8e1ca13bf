// Stand-in for Glide's VideoDecoder as R8 merged it: decodes a video frame from the source its initializer names (parcel file descriptor, asset file descriptor or byte buffer).
package app.image.decoder;

import android.graphics.Bitmap;
import app.image.source.SourceAdapter;
import app.image.video.FrameSourceInitializer;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ImageDecoderAdapter implements ResourceDecoder<Object, Bitmap> {
    private final ResourceDecoder delegate;

    /** Kind 20: parcel file descriptors; kind 19: asset file descriptors. */
    public ImageDecoderAdapter(BitmapPool bitmapPool, FrameSourceInitializer initializer) {
        delegate = initializer.kind == 19 ? VideoDecoder.asset(bitmapPool) : VideoDecoder.parcel(bitmapPool);
    }

    /** Byte buffers. */
    public ImageDecoderAdapter(BitmapPool bitmapPool, SourceAdapter initializer) {
        delegate = VideoDecoder.byteBuffer(bitmapPool);
    }

    @Override
    public boolean handles(Object source, Options options) throws IOException {
        return delegate.handles(source, options);
    }

    @Override
    public Resource<Bitmap> decode(Object source, int width, int height, Options options) throws IOException {
        return delegate.decode(source, width, height, options);
    }
}
