// Stand-in for Glide's ResourceLoader factories as R8 merged them (kind 1 resource id to Uri, 0 to asset file descriptor): forwards to the real factory.
package app.image.loader;

import android.content.res.Resources;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResourceIdLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    public ResourceIdLoaderFactory(Resources resources, int kind) {
        delegate = kind == 1 ? new ResourceLoader.UriFactory(resources) : new ResourceLoader.AssetFileDescriptorFactory(resources);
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
