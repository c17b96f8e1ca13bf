// Stand-in for Glide's GifDrawableBytesTranscoder as R8 merged it: forwards to the real transcoder.
package app.image.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class GifBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    private final GifDrawableBytesTranscoder transcoder = new GifDrawableBytesTranscoder();

    /**
     * The kind argument is ignored; GifDrawableBytesTranscoder itself has a no-argument
     * constructor.
     */
    public GifBytesTranscoder(int kind) {
    }

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> toTranscode, Options options) {
        return transcoder.transcode(toTranscode, options);
    }
}
