// Stand-in for Glide's QMediaStoreUriLoader factories as R8 merged them: forwards to the real factory for the data class.
package app.image.media;

import android.content.Context;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import java.io.InputStream;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScopedUriLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    public ScopedUriLoaderFactory(Context context, Class<?> dataClass) {
        delegate = dataClass == InputStream.class ? new QMediaStoreUriLoader.InputStreamFactory(context) : new QMediaStoreUriLoader.FileDescriptorFactory(context);
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return delegate.build(multiFactory);
    }

    @Override
    public void teardown() {
        delegate.teardown();
    }
}
