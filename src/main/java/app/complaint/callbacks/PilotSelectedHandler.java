/*
 * Runs when a pilot is picked. It shows the name in the pilot field, stores the choice in
 * pilotSelectedItem, publishes it on destinationSelection and re-evaluates the submit state.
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

public final class PilotSelectedHandler extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object o) {
        ServerModel selected = (ServerModel) o;
        Intrinsics.checkNotNullParameter(selected, "it");
        ((TextInputEditText) activity.findCachedView(IdResources.etxtPilot)).setText(selected.getName());
        ComplaintRequestViewModel viewModel = activity.viewModel;
        // Throws UninitializedPropertyAccessException if the activity has not yet assigned
        // viewModel.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // A later district change overwrites this, because selectDestination resets
        // pilotSelectedItem to a placeholder.
        viewModel.pilotSelectedItem = selected;
        viewModel.destinationSelection.postValue(selected);
        viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }

    public PilotSelectedHandler(ComplaintRequestActivity activity) {
        super(1);
        this.activity = activity;
    }
}
