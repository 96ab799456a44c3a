/*
 * One LiveData Observer class updates three parts of an OdometerBottomSheet's root view, chosen by
 * kind. Kind 0 shows or hides the previous-odometer text, kind 1 loads or hides the report image
 * from a file path, and any other kind shows or hides the odometer error message. Each branch
 * casts the emitted value to the type it expects, so an observer must only be attached to LiveData
 * of that type. The two-argument constructor fixes kind to 1 for the image case.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisazo.newmhemsapp.R;

import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class FieldObserver implements Observer {
    public final int kind;
    public final View rootView;
    public final OdometerBottomSheet owner;

    public FieldObserver(View rootView, OdometerBottomSheet owner, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object data) {
        int kind = this.kind;
        Unit unit = null;
        switch (kind) {
            case 0:
                {
                    View rootView = this.rootView;
                    OdometerBottomSheet owner = this.owner;
                    Boolean visible = (Boolean) data;
                    int code = OdometerBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    int prevOdometerId = IdResources.txtPrevOdometer;
                    View prevOdometerView = (TextView) rootView.findViewById(prevOdometerId);
                    Intrinsics.checkNotNullExpressionValue(visible, "it");
                    // A false value uses 4 (INVISIBLE) rather than GONE, so the text keeps its
                    // space in the layout; a null value fails the not-null check above.
                    prevOdometerView.setVisibility(visible.booleanValue() ? 0 : 4);
                    TextView prevOdometerText = (TextView) rootView.findViewById(prevOdometerId);
                    Object[] args = new Object[1];
                    LogoutBottomSheetViewModel viewModel = owner.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The text is rebuilt from viewModel.lastOdometer each time the flag changes,
                    // so it shows the value current at that moment, and viewModel must be assigned
                    // first.
                    args[0] = viewModel.lastOdometer;
                    prevOdometerText.setText(owner.getString(R.string.logout_previous_odometer, args));
                    return;
                }
            case 1:
                {
                    OdometerBottomSheet owner = this.owner;
                    View rootView = this.rootView;
                    String path = (String) data;
                    int code = OdometerBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    if (path != null) {
                        // Glide shows default_image until the load finishes, keeps both the source
                        // and the transformed image in its disk cache, and crops the image to fill
                        // the ImageView.
                        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(owner).load(path)
                                .placeholder(R.drawable.default_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop();
                        int imageId = IdResources.imgReport;
                        request.into((ImageView) rootView.findViewById(imageId));
                        ((ImageView) rootView.findViewById(imageId)).setVisibility(0);
                        unit = Unit.INSTANCE;
                    }
                    // unit stays null only when path was null, so a missing path hides the image
                    // with GONE and frees its space.
                    if (unit == null) {
                        ((ImageView) rootView.findViewById(IdResources.imgReport)).setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    View rootView = this.rootView;
                    Fragment owner = this.owner;
                    Boolean valid = (Boolean) data;
                    int code = OdometerBottomSheet.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // A null value leaves the error text as it is, so posting null does not reset
                    // the validation message.
                    if (valid != null) {
                        if (valid) {
                            ((TextView) rootView.findViewById(IdResources.txtOdometerError)).setVisibility(8);
                        } else {
                            int errorId = IdResources.txtOdometerError;
                            ((TextView) rootView.findViewById(errorId)).setVisibility(0);
                            ((TextView) rootView.findViewById(errorId))
                                    .setText(owner.getString(R.string.logout_odometer_empty_validation));
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Assigns the same fields as the three-argument constructor, with kind fixed to 1.
     */
    public FieldObserver(OdometerBottomSheet owner, View rootView) {
        this.kind = 1;
        this.owner = owner;
        this.rootView = rootView;
    }
}
