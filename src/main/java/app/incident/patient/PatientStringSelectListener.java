/*
 * Stores a chosen string as the patient form view model's ageLabel and posts the same string to
 * errorLiveData; it does not call updateSubmitState. The viewModel field of PatientDetailsActivity
 * must be set before this callback fires, or the Kotlin runtime throws
 * UninitializedPropertyAccessException.
 */
package app.incident.patient;

import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PatientStringSelectListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final PatientDetailsActivity activity;

    public PatientStringSelectListener(PatientDetailsActivity patientDetailsActivity) {
        super(1);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke(String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(str2, "it");
        PatientFormViewModel patientFormViewModel = this.activity.viewModel;
        if (patientFormViewModel != null) {
            patientFormViewModel.ageLabel = str2;
            patientFormViewModel.errorLiveData.setValue(str2);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
