/*
 * Applies a chosen workshop. It stores the workshop on the activity's view model, recomputes form
 * validity and shows the workshop's name in the workshop field. If the activity's view model is
 * unset, it throws UninitializedPropertyAccessException.
 */
package app.accidental.request;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles workshop name selection
 */
public final class WorkshopNameObserver extends Lambda implements Function1 {
    
    public final AccidentalRequestActivity activity;
    
    public WorkshopNameObserver(AccidentalRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object o) {
        ServerModel serverModel = (ServerModel) o;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        
        AccidentalRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        
        // A workshop with id -1 makes updateFormValidity post false no matter what else is filled
        // in.
        viewModel.selectedWorkshop = serverModel;
        viewModel.updateFormValidity();
        
        // Update UI
        AccidentalRequestViewModel viewModel2 = activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Read back from the view model, so the field shows exactly the workshop that the validity
        // check used.
        ServerModel workshop = viewModel2.selectedWorkshop;
        ((TextInputEditText) activity.findCachedView(IdResources.etxtWorkshopName)).setText(workshop.getName());
        
        return Unit.INSTANCE;
    }
}
