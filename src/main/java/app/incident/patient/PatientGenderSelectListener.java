/*
 * Passes a gender string chosen in PatientDetailsActivity to the patient form view model's
 * setGender. It reads the activity's viewModel field at each call, so that field must be set
 * before the first selection; otherwise the Kotlin runtime throws
 * UninitializedPropertyAccessException and the following throw is never reached.
 */
package app.incident.patient;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PatientGenderSelectListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final PatientDetailsActivity activity;

    public PatientGenderSelectListener(PatientDetailsActivity patientDetailsActivity) {
        super(1);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "it");
        PatientFormViewModel patientFormViewModel = this.activity.viewModel;
        if (patientFormViewModel != null) {
            patientFormViewModel.setGender(str2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
