/*
 * Records a ServerModel chosen in PatientDetailsActivity as the patient form view model's first
 * level, then announces it through levelLiveData. It reads the activity's viewModel field on each
 * call, so that field must be set first; a null value makes the Kotlin runtime throw
 * UninitializedPropertyAccessException.
 */
package app.incident.patient;

import app.model.ServerModel;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PatientBloodGroupSelectListener extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final PatientDetailsActivity activity;

    public PatientBloodGroupSelectListener(PatientDetailsActivity patientDetailsActivity) {
        super(1);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke(ServerModel serverModel) {
        ServerModel serverModel2 = serverModel;
        Intrinsics.checkNotNullParameter(serverModel2, "it");
        PatientFormViewModel patientFormViewModel = this.activity.viewModel;
        if (patientFormViewModel != null) {
            patientFormViewModel.firstLevel = serverModel2;
            // Unlike the case-type listeners, updateSubmitState runs here before the LiveData is
            // set, so it sees the new first level before levelLiveData observers are notified.
            patientFormViewModel.updateSubmitState();
            patientFormViewModel.levelLiveData.setValue(patientFormViewModel.firstLevel);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
