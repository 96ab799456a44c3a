package transform;

import com.bumptech.glide.c_2;

import e3.l_2;

import h3.v_2;

import java.security.MessageDigest;

public final class EmptyTransformation<T> implements l_2<T> {
    public static final EmptyTransformation INSTANCE = new EmptyTransformation<>();

    /**
     * Writes nothing into the digest, so this transformation adds no bytes to any key built from
     * it.
     */
    @Override
    public void a(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged
    @Override
    public v_2 b(c_2 glideContext, v_2 resource, int outWidth, int outHeight) {
        return resource;
    }
}
