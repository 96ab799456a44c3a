/*
 * Loads a drawable by resource ID for a given context by delegating to
 * AppCompatResources.getDrawable, through one static helper.
 */
package app.drawable.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

@SuppressLint({"RestrictedAPI"})
public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int i) {
        return AppCompatResources.getDrawable(context, i);
    }
}
