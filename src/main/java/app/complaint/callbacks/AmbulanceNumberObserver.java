/*
 * Puts the chosen BreakdownAmbulanceModel's number into the ambulance number field, then passes
 * the same model to the complaint view model's selectVehicle.
 */
package app.complaint.callbacks;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;

import app.model.BreakdownAmbulanceModel;
import app.res.IdResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AmbulanceNumberObserver extends Lambda implements Function1 {
    public final ComplaintRequestActivity activity;

    @Override
    public final Object invoke(Object obj) {
        BreakdownAmbulanceModel it = (BreakdownAmbulanceModel) obj;
        // The argument must be non-null. A null value throws here, before any view or model is
        // touched.
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextInputEditText) this.activity.findCachedView(IdResources.etxtAmbNumber)).setText(it.getNumber());
        ComplaintRequestViewModel complaintRequestViewModel = this.activity.viewModel;
        // viewModel is read straight from the activity each time. If it is still null, the method
        // throws the uninitialized-property exception after the text field has already changed,
        // and no vehicle is selected.
        if (complaintRequestViewModel != null) {
            complaintRequestViewModel.selectVehicle(it);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public AmbulanceNumberObserver(ComplaintRequestActivity complaintRequestActivity) {
        // super(1) gives the Kotlin Lambda an arity of one, matching the single argument of
        // invoke.
        super(1);
        this.activity = complaintRequestActivity;
    }
}
