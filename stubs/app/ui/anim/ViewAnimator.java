// Stand-in for Glide's loader factories as R8 merged them (kind 29 DataUrlLoader streams, 28 AssetUriLoader file descriptors): forwards to the real factory.
package app.ui.anim;

import android.content.res.AssetManager;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ViewAnimator implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    // kind is ignored in both constructors: the one-argument form always makes the data-URL stream
    // factory.
    public ViewAnimator(int kind) {
        delegate = new DataUrlLoader.StreamFactory<>();
    }

    public ViewAnimator(AssetManager assets, int kind) {
        delegate = new AssetUriLoader.FileDescriptorFactory(assets);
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
