/*
 * Updates the views of the login odometer sheet from three LiveData streams, and the kind picks
 * the branch. Kind 0 handles an image path, kind 1 an odometer validity flag, and any other kind a
 * flag that controls the previous-reading label. The two-argument constructor always builds kind
 * 0.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.res.IdResources;

import com.bumptech.glide.Glide;
import com.brisazo.newmhemsapp.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ReportObserver implements Observer {
    public final int kind;

    public final LoginOdometerBottomSheet host;
    public final View targetView;

    @Override
    public final void onChanged(Object p1) {
        // value stays null unless an image load is started, so it also serves as the flag for a
        // null path.
        Unit value = null;
        switch (this.kind) {
            case 0:
        String odometerImagePath = (String) p1;
        LoginOdometerBottomSheet this$0 = this.host;
        View targetView = this.targetView;

        String it = odometerImagePath;
        int INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null) {
            // Glide loads the path into imgReportOdometer, shows a placeholder while loading,
            // caches both the source and the transformed data on disk, and center-crops the image
            // to the view.
            RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this$0).load(it)
                    .placeholder(R.drawable.default_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop();
            int imgReportOdometer = IdResources.imgReportOdometer;
            request.into((ImageView) targetView.findViewById(imgReportOdometer));
            ((ImageView) targetView.findViewById(imgReportOdometer)).setVisibility(View.VISIBLE);
            value = Unit.INSTANCE;
        }
        if (value == null) {
            ((ImageView) targetView.findViewById(IdResources.imgReportOdometer)).setVisibility(View.GONE);
        }
            return;
            case 1:
        targetView = this.targetView;
        LoginOdometerBottomSheet this$02 = this.host;
        Boolean isValid = (Boolean) p1;
        INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(this$02, "this$0");
        // A null flag changes nothing; false shows the validation message and true hides it.
        if (isValid != null) if (isValid.booleanValue()) {
            ((TextView) targetView.findViewById(IdResources.txtOdometerError)).setVisibility(View.GONE);
        } else {
            ((TextView) targetView.findViewById(IdResources.txtOdometerError)).setVisibility(View.VISIBLE);
            ((TextView) targetView.findViewById(IdResources.txtOdometerError)).setText(this$02.getString(R.string.logout_odometer_empty_validation));
        }
        return;
            default:
        targetView = this.targetView;
        LoginOdometerBottomSheet this$03 = this.host;
        isValid = (Boolean) p1;
        INITIAL_STATE = LoginOdometerBottomSheet.INITIAL_STATE;

        Intrinsics.checkNotNullParameter(this$03, "this$0");
        int txtPrevOdometer = IdResources.txtPrevOdometer;
        View prevOdometerView = (TextView) targetView.findViewById(txtPrevOdometer);
        // Unlike kind 1, a null flag here throws.
        Intrinsics.checkNotNullExpressionValue(isValid, "it");
        // INVISIBLE, unlike GONE, keeps the label's space in the layout.
        prevOdometerView.setVisibility(isValid.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        TextView prevOdometerText = (TextView) targetView.findViewById(txtPrevOdometer);
        Object[] formatArgs = new Object[1];
        LoginViewModel viewModel = this$03.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The text is refreshed even while the label is hidden; with prevOdometer 12345,
        // login_previous_odometer is formatted with 12345.
        formatArgs[0] = viewModel.prevOdometer;
        prevOdometerText.setText(this$03.getString(R.string.login_previous_odometer, formatArgs));
        return;
        }
    }

    /**
     * The kind is fixed at 0 here, so observers built this way handle only image paths.
     */
    public ReportObserver(LoginOdometerBottomSheet host, View targetView) {
        this.kind = 0;
        this.host = host;
        this.targetView = targetView;
    }

    public ReportObserver(View targetView, LoginOdometerBottomSheet host, int kind) { this.kind = kind;
        this.targetView = targetView;
        this.host = host;
    }
}
