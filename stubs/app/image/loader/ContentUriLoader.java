// Stand-in for Glide's UriLoader factories as R8 merged them (kind 1 streams, 0 asset file descriptors): forwards to the real factory.
package app.image.loader;

import android.content.ContentResolver;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContentUriLoader implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    public ContentUriLoader(ContentResolver contentResolver, int kind) {
        delegate = kind == 1 ? new UriLoader.StreamFactory(contentResolver) : new UriLoader.AssetFileDescriptorFactory(contentResolver);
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
