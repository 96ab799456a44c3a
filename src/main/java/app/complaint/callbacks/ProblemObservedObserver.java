/*
 * Shows the chosen ServerModel's name in the problem-observed field and stores the model as
 * shiftSelectedItem. It also posts the model to equipmentTypeSelection and refreshes the submit
 * state, so a single selection feeds both the stored value and that LiveData's observers.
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

public final class ProblemObservedObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ServerModel it = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtProblemObserved)).setText(it.getName());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        if (complaintRequestViewModel != null) {
            complaintRequestViewModel.shiftSelectedItem = it;
            // LiveData.postValue hands the value to observers on the main thread at a later point.
            // Those observers therefore run after this invoke has returned, not inside it.
            complaintRequestViewModel.equipmentTypeSelection.postValue(it);
            complaintRequestViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        // Reached only when viewModel is null. The field text has already been changed by then.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public ProblemObservedObserver(ComplaintRequestActivity complaintRequestActivity) {
        super(1);
        this.activity = complaintRequestActivity;
    }
}
