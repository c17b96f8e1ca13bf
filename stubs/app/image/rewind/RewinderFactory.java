// Stand-in for Glide's rewinder factories as R8 merged them (kind 0 ByteBufferRewinder, 2 ParcelFileDescriptorRewinder): forwards to the real factory.
package app.image.rewind;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RewinderFactory implements DataRewinder.Factory<Object> {
    private final DataRewinder.Factory delegate;

    public RewinderFactory(int kind) {
        delegate = kind == 2 ? new ParcelFileDescriptorRewinder.Factory() : new ByteBufferRewinder.Factory();
    }

    @Override
    public DataRewinder<Object> build(Object data) {
        return delegate.build(data);
    }

    @Override
    public Class<Object> getDataClass() {
        return delegate.getDataClass();
    }
}
