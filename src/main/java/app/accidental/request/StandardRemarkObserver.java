package app.accidental.request;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import app.tuple.Unit;
import functions.Function1;
import runtime.Intrinsics;
import runtime.Lambda;
import text.StringsKt;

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
        Intrinsics.f(serverModel, "it");
        
        ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText(serverModel.getName());
        
        AccidentalRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        
        viewModel.selectedStandardRemark = serverModel;
        viewModel.updateFormValidity();
        
        // Update UI
        AccidentalRequestViewModel viewModel2 = activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.l("viewModel");
            throw null;
        }
        ServerModel remark = viewModel2.selectedStandardRemark;
        if (remark.getId() != -1) {
            ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText(remark.getName());
            if (StringsKt.w(remark.getName(), "Other", false)) {
                ((TextInputLayout) activity.findCachedView(IdResources.tilRemark)).setVisibility(View.VISIBLE);
            } else {
                ((TextInputLayout) activity.findCachedView(IdResources.tilRemark)).setVisibility(View.GONE);
            }
        } else {
            ((TextInputEditText) activity.findCachedView(IdResources.etxtStandardRemark)).setText("Select");
        }
        
        return Unit.a;
    }
}
