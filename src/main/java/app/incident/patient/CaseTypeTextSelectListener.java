/*
 * Takes a ServerModel chosen in PatientDetailsActivity, shows its name in the case-type text view
 * and stores it as the form view model's third level. It then publishes that level and recomputes
 * the submit state. The activity's viewModel must be set before this callback fires; if it is
 * null, the Kotlin runtime throws UninitializedPropertyAccessException.
 */
package app.incident.patient;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaseTypeTextSelectListener extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final PatientDetailsActivity activity;

    public CaseTypeTextSelectListener(PatientDetailsActivity patientDetailsActivity) {
        super(1);
        this.activity = patientDetailsActivity;
    }

    @Override
    public final Unit invoke(ServerModel serverModel) {
        ServerModel serverModel2 = serverModel;
        Intrinsics.checkNotNullParameter(serverModel2, "it");
        ((TextView) this.activity._$_findCachedViewById(IdResources.txtSelectCaseType)).setText(serverModel2.getName());
        PatientFormViewModel patientFormViewModel = this.activity.viewModel;
        if (patientFormViewModel != null) {
            patientFormViewModel.thirdLevel = serverModel2;
            // Publishes the stored third level, which is the same object as the argument, to
            // previousLevelLiveData, so observers see the new selection before updateSubmitState
            // runs.
            patientFormViewModel.previousLevelLiveData.setValue(patientFormViewModel.thirdLevel);
            patientFormViewModel.updateSubmitState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
