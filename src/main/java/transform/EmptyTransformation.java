/*
 * Glide Transformation that returns every resource as it is, shared through the single INSTANCE.
 * updateDiskCacheKey writes nothing into the digest, so it adds no bytes to cache keys.
 */
package transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class EmptyTransformation<T> implements Transformation<T> {
    public static final EmptyTransformation INSTANCE = new EmptyTransformation<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged
    @Override
    public Resource<T> transform(Context glideContext, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
