// Stand-in for Glide's GifDrawableEncoder as R8 merged it: forwards to the real encoder.
package app.image.encoding;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import java.io.File;

/**
 * The kind argument is ignored; GifDrawableEncoder itself has a no-argument constructor.
 */
public final class GifResourceEncoder implements ResourceEncoder<GifDrawable> {
    private final GifDrawableEncoder encoder = new GifDrawableEncoder();

    public GifResourceEncoder(int kind) {
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return encoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource<GifDrawable> data, File file, Options options) {
        return encoder.encode(data, file, options);
    }
}
