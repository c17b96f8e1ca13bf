// Stand-in for Glide's BitmapBytesTranscoder as R8 merged it: forwards to the real transcoder.
package app.ui.builder;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DialogBuilder implements ResourceTranscoder<Bitmap, byte[]> {
    private final BitmapBytesTranscoder transcoder = new BitmapBytesTranscoder();

    /**
     * kind is ignored; each instance wraps a default BitmapBytesTranscoder.
     */
    public DialogBuilder(int kind) {
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        return transcoder.transcode(toTranscode, options);
    }
}
