/*
 * Applies a chosen standard remark: it writes the name into the remark field, stores the model as
 * selectedRemark, recomputes form validity, then redraws the field from the stored value, showing
 * the free-text remark layout only when the name is exactly "Other".
 */
package app.maintenance.request;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StandardRemarkCallback extends Lambda implements Function1 {
    public final BreakdownRequestActivity activity;

    public StandardRemarkCallback(BreakdownRequestActivity breakdownRequestActivity) {
        super(1);
        this.activity = breakdownRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel serverModel = (ServerModel) o;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        BreakdownRequestActivity breakdownRequestActivity = this.activity;
        // This first setText runs before the view model check, so the name shows even if that
        // check throws.
        TextInputEditText etxtStandardRemark = (TextInputEditText) breakdownRequestActivity.findCachedView(IdResources.etxtStandardRemark);
        etxtStandardRemark.setText(serverModel.getName());
        BreakdownRequestViewModel breakdownRequestViewModel = this.activity.viewModel;
        if (breakdownRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // An id of -1 keeps the form invalid in updateFormValidity.
        breakdownRequestViewModel.selectedRemark = serverModel;
        breakdownRequestViewModel.updateFormValidity();
        BreakdownRequestActivity currentActivity = this.activity;
        BreakdownRequestViewModel currentViewModel = currentActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel remark = currentViewModel.selectedRemark;
        // The field is set again from the stored remark; for an id of -1 it ends as "Select",
        // replacing the name written above.
        if (remark.getId() != -1) {
            TextInputEditText remarkText = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtStandardRemark);
            remarkText.setText(remark.getName());
            // Case-sensitive match: "Other" sets tilRemark to VISIBLE (0) and anything else,
            // including "other", to GONE (8).
            if (StringsKt.equals(remark.getName(), "Other", false)) {
                ((TextInputLayout) currentActivity.findCachedView(IdResources.tilRemark)).setVisibility(0);
            } else {
                ((TextInputLayout) currentActivity.findCachedView(IdResources.tilRemark)).setVisibility(8);
            }
        } else {
            TextInputEditText remarkText = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtStandardRemark);
            remarkText.setText("Select");
        }
        return Unit.INSTANCE;
    }
}
