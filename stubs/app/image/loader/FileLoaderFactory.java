// Stand-in for Glide's FileLoader.Factory as R8 merged it: a file loader factory on the given opener.
package app.image.loader;

import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FileLoaderFactory implements com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    private final FileLoader.Factory delegate;

    public FileLoaderFactory(FileLoader.FileOpener<?> opener, int kind) {
        delegate = new FileLoader.Factory(opener);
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
