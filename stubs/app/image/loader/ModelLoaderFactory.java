// Stand-in for Glide classes as R8 merged them (kind 2/4 ByteArrayLoader factories, 5 ByteBufferEncoder, 6 ByteBufferFileLoader.Factory, 8/9 FileLoader openers, 11-13 StringLoader factories, 14 UrlUriLoader.StreamFactory; UNIT the UnitModelLoader factory): forwards to the real class.
package app.image.loader;

import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ModelLoaderFactory implements Encoder<Object>, com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object>, FileLoader.FileOpener<Object> {
    public static final com.bumptech.glide.load.model.ModelLoaderFactory UNIT = UnitModelLoader.Factory.getInstance();

    private final int kind;
    private final com.bumptech.glide.load.model.ModelLoaderFactory factory;

    public ModelLoaderFactory(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: factory = new ByteArrayLoader.ByteBufferFactory(); break;
            case 4: factory = new ByteArrayLoader.StreamFactory(); break;
            case 6: factory = new ByteBufferFileLoader.Factory(); break;
            case 11: factory = new StringLoader.AssetFileDescriptorFactory(); break;
            case 12: factory = new StringLoader.FileDescriptorFactory(); break;
            case 13: factory = new StringLoader.StreamFactory(); break;
            case 14: factory = new UrlUriLoader.StreamFactory(); break;
            default: factory = null;
        }
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        return new ByteBufferEncoder().encode((ByteBuffer) data, file, options);
    }

    @Override
    public ModelLoader<Object, Object> build(MultiModelLoaderFactory multiFactory) {
        return factory.build(multiFactory);
    }

    @Override
    public void teardown() {
        factory.teardown();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Kind 8 opens a read-only ParcelFileDescriptor, as Glide's
        // FileLoader.FileDescriptorFactory opener does. Every other kind opens a FileInputStream,
        // as the stream opener does. That includes kinds that are not openers in Glide, since one
        // class here stands for all of them.
        return kind == 8 ? ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY) : new FileInputStream(file);
    }

    @Override
    public void close(Object data) throws IOException {
        if (data instanceof ParcelFileDescriptor) {
            ((ParcelFileDescriptor) data).close();
        } else {
            ((InputStream) data).close();
        }
    }

    @Override
    public Class<Object> getDataClass() {
        return (Class) (kind == 8 ? ParcelFileDescriptor.class : InputStream.class);
    }
}
