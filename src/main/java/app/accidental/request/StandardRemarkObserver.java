/*
 * Applies a chosen standard remark. It writes the remark's name to the remark field, stores it on
 * the activity's view model, recomputes form validity and then redraws the field from the stored
 * value. A remark with id -1 shows "Select" instead of its name. A remark named exactly "Other"
 * shows the free-text remark layout, and any other valid remark hides it.
 */
package app.accidental.request;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles standard remark selection
 */
public final class StandardRemarkObserver extends Lambda implements Function1 {
    
    public final AccidentalRequestActivity activity;
    
    public StandardRemarkObserver(AccidentalRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object o) {
        ServerModel serverModel = (ServerModel) o;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        
        ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel.getName());
        
        AccidentalRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        
        viewModel.selectedStandardRemark = serverModel;
        viewModel.updateFormValidity();
        
        // Update UI
        AccidentalRequestViewModel viewModel2 = activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel remark = viewModel2.selectedStandardRemark;
        // An id of -1 means no remark is chosen; updateFormValidity treats that id the same way
        // and keeps the form invalid.
        if (remark.getId() != -1) {
            ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText(remark.getName());
            // This comparison is case-sensitive, so a remark named "other" hides the free-text
            // layout.
            if (StringsKt.equals(remark.getName(), "Other", false)) {
                ((TextInputLayout) activity.findCachedView(IdResources.tilRemark)).setVisibility(View.VISIBLE);
            } else {
                ((TextInputLayout) activity.findCachedView(IdResources.tilRemark)).setVisibility(View.GONE);
            }
        } else {
            ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText("Select");
        }
        
        return Unit.INSTANCE;
    }
}
