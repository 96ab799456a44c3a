package app.drawable.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.support.ResourceManager;

@SuppressLint({"RestrictedAPI"})
public final class DrawableLoader {
    // Resolution is delegated to ResourceManager. The lint suppression covers its restricted-API
    // use.
    public static Drawable getDrawable(Context context, int i) {
        return ResourceManager.c().e(context, i);
    }
}
