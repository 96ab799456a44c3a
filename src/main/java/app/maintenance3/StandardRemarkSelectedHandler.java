/*
 * Handles a standard remark picked from a list. The picked ServerModel is written into the remark
 * field and stored as the view model's selected remark, and submit eligibility is recomputed. The
 * field and the free-text remark layout are then refreshed from the stored selection rather than
 * from the argument.
 */
package app.maintenance3;

import android.view.View;


import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Kotlin one-argument function object, so it can be passed wherever a Function1 callback is
 * expected.
 */
public final class StandardRemarkSelectedHandler extends Lambda implements Function1 {
    public final UpdateMaintenanceRequestActivity activity;

    public StandardRemarkSelectedHandler(UpdateMaintenanceRequestActivity activity) {
        // Arity 1 tells the Kotlin runtime that invoke takes exactly one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1) {
        ServerModel remark = (ServerModel) p1;
        Intrinsics.checkNotNullParameter(remark, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(remark.getName());
        UpdateMaintenanceRequestViewModel selectingViewModel = this.activity.viewModel;
        if (selectingViewModel == null) {
            throw null;
        }
        // The selection must be stored before updateSubmitState runs, because the submit check
        // reads selectedRemark.getId().
        selectingViewModel.selectedRemark = remark;
        selectingViewModel.updateSubmitState();
        UpdateMaintenanceRequestViewModel viewModel = this.activity.viewModel;
        ServerModel selectedRemark;
        if (viewModel != null) {
            selectedRemark = viewModel.selectedRemark;
            // An id of -1 means no real remark is chosen. The field then shows the placeholder
            // "Select" and the free-text layout keeps its current visibility. The "Other" match is
            // case sensitive, so "other" hides the layout.
            if (selectedRemark.getId() != -1) {
                ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(selectedRemark.getName());
                // The free-text remark field is only shown for the "Other" remark
                if (StringsKt.equals(selectedRemark.getName(), "Other", false)) {
                    ((TextInputLayout) this.activity.findCachedView(IdResources.tilRemark)).setVisibility(View.VISIBLE);
                } else {
                    ((TextInputLayout) this.activity.findCachedView(IdResources.tilRemark)).setVisibility(View.GONE);
                }
            } else {
                ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText((CharSequence) "Select");
            }
        } else {
            throw null;
        }
        // A Kotlin lambda with no result value must still return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
