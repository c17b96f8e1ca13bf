/*
 * A shared Glide transformation that returns each resource unchanged, whatever the target width
 * and height.
 */
package app.compat;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes nothing into the digest, so it adds no bytes to the disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
