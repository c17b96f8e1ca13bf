// Stand-in for Glide's AssetUriLoader.StreamFactory as R8 merged it: forwards to the real factory.
package app.platform;

import android.content.res.AssetManager;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AssetLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    // The kind argument is ignored; AssetUriLoader.StreamFactory itself takes only the
    // AssetManager.
    public AssetLoaderFactory(AssetManager assets, int kind) {
        delegate = new AssetUriLoader.StreamFactory(assets);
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
