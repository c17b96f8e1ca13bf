// Stand-in for two Glide classes as R8 merged them: kind 18 UrlLoader.StreamFactory (forwarded), kind 19 the byte-buffer initializer of VideoDecoder.
package app.image.source;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.UrlLoader;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SourceAdapter implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    public final int kind;
    private final UrlLoader.StreamFactory delegate = new UrlLoader.StreamFactory();

    public SourceAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return (ModelLoader) delegate.build(multiFactory);
    }

    @Override
    public void teardown() {
        delegate.teardown();
    }
}
