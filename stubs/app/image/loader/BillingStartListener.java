// Stand-in for Glide classes as R8 merged them (kind 0 StreamEncoder, 1 UriLoader.FileDescriptorFactory, 3 HttpGlideUrlLoader.Factory): forwards to the real class.
package app.image.loader;

import android.content.ContentResolver;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import java.io.File;
import java.io.InputStream;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class BillingStartListener implements Encoder<Object>, com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final StreamEncoder encoder;
    private final com.bumptech.glide.load.model.ModelLoaderFactory factory;

    // The kind argument is ignored; StreamEncoder itself takes only the ArrayPool.
    public BillingStartListener(ArrayPool arrayPool, int kind) {
        encoder = new StreamEncoder(arrayPool);
        factory = null;
    }

    public BillingStartListener(ContentResolver contentResolver, int kind) {
        encoder = null;
        factory = new UriLoader.FileDescriptorFactory(contentResolver);
    }

    public BillingStartListener(int kind) {
        encoder = null;
        factory = new HttpGlideUrlLoader.Factory();
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        return encoder.encode((InputStream) data, file, options);
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return factory.build(multiFactory);
    }

    @Override
    public void teardown() {
        factory.teardown();
    }
}
