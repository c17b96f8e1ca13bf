// Stand-in for Glide's context-based loader factories as R8 merged them (kind 1 MediaStore files, 2 resource Uri asset file descriptors, 3 MediaStore video thumbnails, 0 resource id drawables): forwards to the served Glide 4.12 factory that does the same; Glide 4.12 has no resource id drawable loader, so kind 0 declines (resource ids reach drawables through Uri).
package app.image.loader;

import android.content.Context;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ContextLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final com.bumptech.glide.load.model.ModelLoaderFactory delegate;

    public ContextLoaderFactory(Context context, int kind) {
        if (kind == 1) {
            delegate = new MediaStoreFileLoader.Factory(context);
        } else if (kind == 2) {
            delegate = new UriLoader.AssetFileDescriptorFactory(context.getContentResolver());
        } else if (kind == 3) {
            delegate = new MediaStoreVideoThumbLoader.Factory(context);
        } else {
            delegate = null;
        }
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        if (delegate != null) {
            return delegate.build(multiFactory);
        }
        return new ModelLoader<Object, Object>() {
            @Override
            public LoadData<Object> buildLoadData(Object model, int width, int height, Options options) {
                return null;
            }

            @Override
            public boolean handles(Object model) {
                return false;
            }
        };
    }

    @Override
    public void teardown() {
        if (delegate != null) {
            delegate.teardown();
        }
    }
}
