// Stand-in for Glide's InputStreamRewinder.Factory as R8 renamed it: forwards to the real factory.
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import java.io.InputStream;

public final class l_2 implements DataRewinder.Factory<InputStream> {
    private final InputStreamRewinder.Factory delegate;

    public l_2(ArrayPool arrayPool) {
        delegate = new InputStreamRewinder.Factory(arrayPool);
    }

    @Override
    public DataRewinder<InputStream> build(InputStream data) {
        return delegate.build(data);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return delegate.getDataClass();
    }
}
