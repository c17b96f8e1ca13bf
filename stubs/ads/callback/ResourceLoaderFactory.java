// Stand-in for Glide's resource loader factories as R8 merged them (kind 4 resource id streams, 3 resource id asset file descriptors, 5 resource Uri streams, 6 MediaStore image thumbnails): forwards to the served Glide 4.12 factory that does the same.
package ads.callback;

import android.content.Context;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResourceLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    public ResourceLoaderFactory(Context context, int kind) {
        if (kind == 4) {
            delegate = new ResourceLoader.StreamFactory(context.getResources());
        } else if (kind == 3) {
            delegate = new ResourceLoader.AssetFileDescriptorFactory(context.getResources());
        } else if (kind == 5) {
            delegate = new UriLoader.StreamFactory(context.getContentResolver());
        } else {
            delegate = new MediaStoreImageThumbLoader.Factory(context);
        }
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
