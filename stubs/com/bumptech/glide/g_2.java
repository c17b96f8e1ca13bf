// Stand-in for Glide's Registry as R8 renamed it (com.bumptech.glide.Registry): the obfuscated members forward to the real Registry.
package com.bumptech.glide;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Each method forwards to Registry's append or register and returns this for chaining; adding to
 * g.parsers also registers the parser, but removing from that list leaves the Registry, which e()
 * reads, unchanged.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g_2 extends Registry {

    /** The image header parsers; adding one registers it. */
    public final class Parsers {
        public final List<ImageHeaderParser> parsers = new ArrayList<ImageHeaderParser>() {
            @Override
            public boolean add(ImageHeaderParser parser) {
                register(parser);
                return super.add(parser);
            }
        };
    }

    public final Parsers g = new Parsers();

    public g_2 a(Class dataClass, Encoder encoder) {
        append(dataClass, encoder);
        return this;
    }

    public g_2 b(Class resourceClass, ResourceEncoder encoder) {
        append((Class<Object>) resourceClass, (ResourceEncoder<Object>) encoder);
        return this;
    }

    public g_2 c(Class modelClass, Class dataClass, ModelLoaderFactory factory) {
        append(modelClass, dataClass, factory);
        return this;
    }

    public <A, B> g_2 d(String bucket, Class<A> dataClass, Class<B> resourceClass, ResourceDecoder<? super A, ? extends B> decoder) {
        append(bucket, (Class) dataClass, (Class) resourceClass, (ResourceDecoder) decoder);
        return this;
    }

    public List<ImageHeaderParser> e() {
        return getImageHeaderParsers();
    }

    public g_2 h(DataRewinder.Factory factory) {
        register(factory);
        return this;
    }

    public g_2 i(Class resourceClass, Class transcodeClass, ResourceTranscoder transcoder) {
        register(resourceClass, transcodeClass, transcoder);
        return this;
    }
}
