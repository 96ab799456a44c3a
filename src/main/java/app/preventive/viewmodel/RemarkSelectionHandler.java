/*
 * Kotlin callback run when a standard remark is picked. It shows the name in the remark field,
 * stores the pick in the view model and recomputes the submit state. It then redraws the field
 * from the stored value and shows the free-text remark layout only for the remark named "Other". A
 * missing view model raises an uninitialized-property exception.
 */
package app.preventive.viewmodel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RemarkSelectionHandler extends Lambda implements Function1 {
    public final PreventiveRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel.getName());
        PreventiveRequestViewModel preventiveRequestViewModel = this.activity.viewModel;
        if (preventiveRequestViewModel != null) {
            // Stored before updateSubmitState so the check sees the new remark id.
            preventiveRequestViewModel.standardRemark = serverModel;
            preventiveRequestViewModel.updateSubmitState();
            PreventiveRequestActivity preventiveRequestActivity = this.activity;
            PreventiveRequestViewModel preventiveRequestViewModel2 = preventiveRequestActivity.viewModel;
            if (preventiveRequestViewModel2 != null) {
                ServerModel serverModel2 = preventiveRequestViewModel2.standardRemark;
                // Id -1 resets the field to "Select"; any other id writes the name again.
                if (serverModel2.getId() != -1) {
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel2.getName());
                    // The match is case-sensitive because ignoreCase is false, so "other" keeps
                    // the layout hidden. Visibility 0 is VISIBLE and 8 is GONE, so a hidden layout
                    // also gives up its space.
                    if (StringsKt.equals(serverModel2.getName(), "Other", false)) {
                        ((TextInputLayout) preventiveRequestActivity.findCachedView(IdResources.tilRemark)).setVisibility(0);
                    } else {
                        ((TextInputLayout) preventiveRequestActivity.findCachedView(IdResources.tilRemark)).setVisibility(8);
                    }
                } else {
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtStandardRemark)).setText("Select");
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public RemarkSelectionHandler(PreventiveRequestActivity preventiveRequestActivity) {
        super(1);
        this.activity = preventiveRequestActivity;
    }
}
