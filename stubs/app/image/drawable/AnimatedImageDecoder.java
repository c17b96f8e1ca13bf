// Stand-in for Glide's AnimatedImageDecoder (newer than the served Glide 4.12, which has none): declines every source, so Glide falls back to its other decoders.
package app.image.drawable;

import android.graphics.drawable.Drawable;
import app.image.animation.AnimationDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class AnimatedImageDecoder<A> implements ResourceDecoder<A, Drawable> {
    public AnimatedImageDecoder(AnimationDecoder decoder, int kind) {
    }

    @Override
    public boolean handles(A source, Options options) {
        return false;
    }

    @Override
    public Resource<Drawable> decode(A source, int width, int height, Options options) {
        return null;
    }
}
