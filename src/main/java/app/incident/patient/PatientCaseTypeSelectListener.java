/*
 * Stores a ServerModel chosen in PatientDetailsActivity as the patient form view model's second
 * level, pushes it to selectedLevelLiveData and then calls updateSubmitState. The activity's
 * viewModel field must be set before this callback fires, or the Kotlin runtime throws
 * UninitializedPropertyAccessException.
 */
package app.incident.patient;

import app.model.ServerModel;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PatientCaseTypeSelectListener extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final PatientDetailsActivity activity;

    public PatientCaseTypeSelectListener(PatientDetailsActivity patientDetailsActivity) {
        super(1);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke(ServerModel serverModel) {
        ServerModel serverModel2 = serverModel;
        Intrinsics.checkNotNullParameter(serverModel2, "it");
        PatientFormViewModel patientFormViewModel = this.activity.viewModel;
        if (patientFormViewModel != null) {
            patientFormViewModel.secondLevel = serverModel2;
            // Posts the argument itself; LiveData.setValue must be called on the main thread, so
            // this callback must run on the UI thread.
            patientFormViewModel.selectedLevelLiveData.setValue(serverModel2);
            patientFormViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
