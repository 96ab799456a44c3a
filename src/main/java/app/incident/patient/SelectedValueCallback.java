/*
 * Callback handed to OtherReasonSheet that takes the picked availability, stores it on the
 * activity's view model as availabilityInput, and then calls sendPatientAvailability. Because of
 * that order, the value is in place before the send runs. A null pick, or a view model not yet
 * set, throws.
 */
package app.incident.patient;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientAvailableActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.PatientAvailability;

public final class SelectedValueCallback extends Lambda implements Function1 {
    public final PatientAvailableActivity activity;

    public SelectedValueCallback(PatientAvailableActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        PatientAvailability selectedValue = (PatientAvailability) value;
        Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
        PatientAvailabilityViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        viewModel.availabilityInput = selectedValue;
        viewModel.sendPatientAvailability();
        return Unit.INSTANCE;
    }
}
