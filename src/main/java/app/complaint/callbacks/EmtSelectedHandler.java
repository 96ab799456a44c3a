/*
 * Runs when an EMT is picked. It shows the name in the EMT field, stores the choice directly in
 * emtSelectedValue, publishes it on stateSelection and re-runs updateSubmitState.
 */
package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmtSelectedHandler extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object o) {
        ServerModel selected = (ServerModel) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtEmt)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        // Throws UninitializedPropertyAccessException if the activity has not yet assigned
        // viewModel.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Writing the field bypasses any setter, so the explicit updateSubmitState call below is
        // what refreshes the submit flag.
        viewModel.emtSelectedValue = selected;
        viewModel.stateSelection.postValue(selected);
        viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }

    public EmtSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
