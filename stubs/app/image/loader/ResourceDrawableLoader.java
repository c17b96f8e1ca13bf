// Stand-in for two Glide classes as R8 merged them: ResourceLoader.StreamFactory and BitmapDrawableTranscoder, both forwarded to the real class.
package app.image.loader;

import android.content.res.Resources;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResourceDrawableLoader implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object>, ResourceTranscoder<Object, Object> {
    private final ResourceLoader.StreamFactory factory;
    private final BitmapDrawableTranscoder transcoder;

    public ResourceDrawableLoader(Resources resources) {
        factory = new ResourceLoader.StreamFactory(resources);
        transcoder = new BitmapDrawableTranscoder(resources);
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return (ModelLoader) factory.build(multiFactory);
    }

    @Override
    public void teardown() {
        factory.teardown();
    }

    @Override
    public Resource<Object> transcode(Resource<Object> toTranscode, Options options) {
        return (Resource) transcoder.transcode((Resource) toTranscode, options);
    }
}
