// Stand-in for Glide (com.bumptech.glide.Glide as R8 renamed it): its bitmap pool, context (with the experiments map) and array pool.
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import java.util.Map;

public final class b_2 {

    /** The experiments that are switched on, keyed by class. */
    public static final class Experiments {
        public final Map<Class<?>, Object> optionMap;

        public Experiments(Map<Class<?>, Object> optionMap) {
            this.optionMap = optionMap;
        }
    }

    /** The Glide context. */
    public static final class GlideContext extends ContextWrapper {
        public final Experiments h;

        public GlideContext(Context base, Experiments experiments) {
            super(base);
            this.h = experiments;
        }
    }

    public final BitmapPool a;
    public final GlideContext c;
    public final ArrayPool d;

    public b_2(BitmapPool bitmapPool, GlideContext glideContext, ArrayPool arrayPool) {
        this.a = bitmapPool;
        this.c = glideContext;
        this.d = arrayPool;
    }
}
