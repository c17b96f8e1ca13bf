// Stand-in for two Glide classes as R8 merged them: the animated-image decoder's parser holder and BitmapDrawableEncoder (forwarded to the real encoder).
package app.image.animation;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import java.io.File;
import java.util.List;

public final class AnimationDecoder implements ResourceEncoder<BitmapDrawable> {
    private final BitmapDrawableEncoder encoder;

    /**
     * The parser and pool arguments are ignored and the encoder stays null, so either encode
     * method called on such an instance throws NullPointerException.
     */
    public AnimationDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool, boolean unused) {
        encoder = null;
    }

    public AnimationDecoder(BitmapPool bitmapPool, ResourceEncoder<Bitmap> bitmapEncoder, boolean unused) {
        encoder = new BitmapDrawableEncoder(bitmapPool, bitmapEncoder);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return encoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource<BitmapDrawable> data, File file, Options options) {
        return encoder.encode(data, file, options);
    }
}
