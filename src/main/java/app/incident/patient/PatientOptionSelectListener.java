/*
 * Stores a chosen PatientAvailability in the patient form view model's patientInfo field, then
 * calls updateSubmitState. Unlike the level listeners, it publishes no LiveData itself. It needs
 * the viewModel field of PatientDetailsActivity to be set; a null value makes the Kotlin runtime
 * throw UninitializedPropertyAccessException.
 */
package app.incident.patient;

import app.model.PatientAvailability;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PatientOptionSelectListener extends Lambda<Unit> implements Function1<PatientAvailability, Unit> {
    public final PatientDetailsActivity activity;

    public PatientOptionSelectListener(PatientDetailsActivity patientDetailsActivity) {
        super(1);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke(PatientAvailability patientAvailability) {
        PatientAvailability patientAvailability2 = patientAvailability;
        // A null argument fails here, under the name selectedValue, before the view model is
        // touched.
        Intrinsics.checkNotNullParameter(patientAvailability2, "selectedValue");
        PatientFormViewModel patientFormViewModel = this.activity.viewModel;
        if (patientFormViewModel != null) {
            patientFormViewModel.patientInfo = patientAvailability2;
            patientFormViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
