/*
 * Loads a report image path into one of two image views: kind 0 targets imgReport1 and any other
 * value targets imgReport3. A non-null path is loaded with Glide and its view is shown, while a
 * null path hides the view, following the same flow that ImagesObserver uses for the other two
 * report images.
 */
package app.informed;

import android.widget.ImageView;

import app.res.IdResources;
import com.bumptech.glide.Glide;

import com.brisazo.newmhemsapp.R;
import androidx.lifecycle.Observer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReportImageObserver implements Observer {
    public final int kind;
    public final AddImagesFragment owner;

    public ReportImageObserver(AddImagesFragment addImagesFragment, int kind) {
        this.kind = kind;
        this.owner = addImagesFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // unit marks whether a non-null path was handled, and it stays null only when the value is
        // null, which triggers the hide branch.
        Unit unit = null;
        if (kind == 0) {
            AddImagesFragment addImagesFragment = this.owner;
            String str = (String) value;
            int initialValue = AddImagesFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(addImagesFragment, "this$0");
            if (str != null) {
                int imgReport1 = IdResources.imgReport1;
                // The default_image placeholder shows while the image loads, and
                // DiskCacheStrategy.ALL keeps both the original and the center-cropped result in
                // Glide's disk cache.
                Glide.with(addImagesFragment).load(str).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) addImagesFragment.findCachedView(imgReport1));
                ((ImageView) addImagesFragment.findCachedView(imgReport1)).setVisibility(0);
                unit = Unit.INSTANCE;
            }
            // A null path hides the view (8 is View.GONE), so an image loaded earlier does not
            // stay on screen.
            if (unit == null) {
                ((ImageView) addImagesFragment.findCachedView(IdResources.imgReport1)).setVisibility(8);
            }
        } else {
            AddImagesFragment addImagesFragment2 = this.owner;
            String str2 = (String) value;
            int initialValue = AddImagesFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(addImagesFragment2, "this$0");
            if (str2 != null) {
                int imgReport3 = IdResources.imgReport3;
                Glide.with(addImagesFragment2).load(str2).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) addImagesFragment2.findCachedView(imgReport3));
                ((ImageView) addImagesFragment2.findCachedView(imgReport3)).setVisibility(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ((ImageView) addImagesFragment2.findCachedView(IdResources.imgReport3)).setVisibility(8);
            }
        }
    }
}
