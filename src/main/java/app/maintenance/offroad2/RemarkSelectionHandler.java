/*
 * Runs with the remark picked in the remark bottom sheet that RequestTouchListener opens. It
 * writes the name into the standard remark field, stores the remark on the view model, and calls
 * updateState. It then redraws the field from the stored value and toggles the free-text remark
 * layout.
 */
package app.maintenance.offroad2;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;

import app.model.ServerModel;

import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Stores the chosen remark; the free-text remark field is shown only for "Other".
public final class RemarkSelectionHandler extends Lambda implements Function1 {

    public final OffroadRequestActivity activity;

    public RemarkSelectionHandler(OffroadRequestActivity offroadRequestActivity) {
        super(1);
        this.activity = offroadRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel serverModel = (ServerModel) o;
        OffroadRequestActivity offroadRequestActivity = this.activity;
        int etxtStandardRemark = IdResources.etxtStandardRemark;
        ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(etxtStandardRemark)).setText(serverModel.getName());
        OffroadRequestViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.selectedRemark = serverModel;
        viewModel.updateState();
        OffroadRequestActivity requestActivity = this.activity;
        OffroadRequestViewModel viewModel2 = requestActivity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel selectedRemark = viewModel2.selectedRemark;
        // An id of -1 marks the no-selection entry: the field falls back to "Select" and the
        // tilRemark visibility stays as it was.
        if (selectedRemark.getId() != -1) {
            ((TextInputEditText) requestActivity._$_findCachedViewById(etxtStandardRemark)).setText(selectedRemark.getName());
            // The ignoreCase argument is false, so only the exact name "Other" shows the layout;
            // "other" hides it.
            if (StringsKt.equals(selectedRemark.getName(), "Other", false)) {
                ((TextInputLayout) requestActivity._$_findCachedViewById(IdResources.tilRemark)).setVisibility(View.VISIBLE);
            } else {
                ((TextInputLayout) requestActivity._$_findCachedViewById(IdResources.tilRemark)).setVisibility(View.GONE);
            }
        } else {
            ((TextInputEditText) requestActivity._$_findCachedViewById(etxtStandardRemark)).setText("Select");
        }
        return Unit.INSTANCE;
    }
}
