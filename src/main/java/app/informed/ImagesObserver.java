package app.informed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.IdResources;
import com.bumptech.glide.Glide;

import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes one of AddImagesFragment's live values; kind picks which value it handles and which
 * views it updates.
 */
public final class ImagesObserver implements Observer {
    public final int kind;
    public final AddImagesFragment owner;

    public ImagesObserver(AddImagesFragment addImagesFragment, int kind) {
        this.kind = kind;
        this.owner = addImagesFragment;
    }

    /**
     * kind 0 expects an Integer image count, kind 1 a path for imgReport2, and any other kind a
     * path for imgReport4. A value of another type fails the cast.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Unit unit = null;
        if (kind == 0) {
            AddImagesFragment addImagesFragment = this.owner;
            Integer num = (Integer) value;
            int initialValue = AddImagesFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(addImagesFragment, "this$0");
            Button addButton = (Button) addImagesFragment.findCachedView(IdResources.btnAdd);
            Intrinsics.checkNotNullExpressionValue(num, "it");
            // The add button stays visible (0) while fewer than four images exist and is removed
            // (8) from four on. A count of 3 shows it and 4 hides it. The image row shows only for
            // a count above zero.
            addButton.setVisibility(num.intValue() < 4 ? 0 : 8);
            ((LinearLayout) addImagesFragment.findCachedView(IdResources.lytImages)).setVisibility(num.intValue() > 0 ? 0 : 8);
            // The callback receives the view model's items list, not the count that arrived in
            // value.
            SelectionCallback selectionCallback = addImagesFragment.callback;
            if (selectionCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            CountViewModel viewModel = addImagesFragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            selectionCallback.onImagesChanged(viewModel.items);
            CountViewModel viewModel2 = addImagesFragment.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            ArrayList<String> arrayList = viewModel2.items;
            ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            int index = 0;
            for (String path : arrayList) {
                int nextIndex = index + 1;
                // index turns negative only after int overflow, so an over-long list throws
                // instead of logging wrong indices.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                System.out.println(" img " + index + "   path " + path);
                results.add(Unit.INSTANCE);
                index = nextIndex;
            }
        } else if (kind == 1) {
            AddImagesFragment addImagesFragment3 = this.owner;
            String str = (String) value;
            int initialValue = AddImagesFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(addImagesFragment3, "this$0");
            // A null path hides imgReport2 instead of loading it; unit stays null to mark that
            // case.
            if (str != null) {
                int imgReport2 = IdResources.imgReport2;
                Glide.with(addImagesFragment3).load(str).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) addImagesFragment3.findCachedView(imgReport2));
                ((ImageView) addImagesFragment3.findCachedView(imgReport2)).setVisibility(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ((ImageView) addImagesFragment3.findCachedView(IdResources.imgReport2)).setVisibility(8);
            }
        } else {
            AddImagesFragment addImagesFragment4 = this.owner;
            String str2 = (String) value;
            int initialValue = AddImagesFragment.INITIAL_VALUE;
            Intrinsics.checkNotNullParameter(addImagesFragment4, "this$0");
            // The same rule applies to imgReport4: a null path hides the view.
            if (str2 != null) {
                int imgReport4 = IdResources.imgReport4;
                Glide.with(addImagesFragment4).load(str2).placeholder(R.drawable.default_image).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into((ImageView) addImagesFragment4.findCachedView(imgReport4));
                ((ImageView) addImagesFragment4.findCachedView(imgReport4)).setVisibility(0);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ((ImageView) addImagesFragment4.findCachedView(IdResources.imgReport4)).setVisibility(8);
            }
        }
    }
}
