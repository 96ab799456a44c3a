/*
 * Reacts to a chosen accidental type. It stores the type on the activity's view model, posts
 * whether the type is "Other", recomputes form validity and shows the type's name in the
 * accidental type field. If the activity has no view model yet, it throws
 * UninitializedPropertyAccessException.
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
import kotlin.text.StringsKt;

/**
 * Handles accidental type selection
 */
public final class AccidentalTypeObserver extends Lambda implements Function1 {
    
    public final AccidentalRequestActivity activity;
    
    public AccidentalTypeObserver(AccidentalRequestActivity activity) {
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
        
        viewModel.selectedAccidentalType = serverModel;
        // This comparison ignores case, so "other" also sets the flag, while updateFormValidity
        // matches only "Other" exactly.
        viewModel.accidentalTypeIsOther.postValue(StringsKt.equals(serverModel.getName(), "Other", true));
        // This call must come after the assignment above, because the validity check reads
        // selectedAccidentalType.
        viewModel.updateFormValidity();
        
        // Update UI
        AccidentalRequestViewModel viewModel2 = activity.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel accidentalType = viewModel2.selectedAccidentalType;
        ((TextInputEditText) activity.findCachedView(IdResources.etxtAccidentalType)).setText(accidentalType.getName());
        
        return Unit.INSTANCE;
    }
}
