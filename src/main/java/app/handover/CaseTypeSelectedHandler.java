package app.handover;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;

public final class CaseTypeSelectedHandler extends vc.h_2 implements uc.l_2 {
    public final PatientConditionFragment this$0;

    /**
     * Shows the picked case type's name, then stores it as the view model's selection and passes
     * it to selectedBaseState.
     */
    @Override
    public final Object g(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        vc.g_2.f(serverModel, "it");
        ((TextView) this$0.findViewCached(IdResources.txtSelectCaseType)).setText(serverModel.getName());
        AssessmentViewModel viewModel = this$0.viewModel;
        if (viewModel != null) {
            viewModel.updateFormValidity();
            viewModel.selectedCaseType = serverModel;
            viewModel.selectedBaseState.j(serverModel);
            return kc.j_2.a;
        }
        // Reached only when viewModel is unset, so this method never returns normally here.
        vc.g_2.l("viewModel");
        throw null;
    }

    public CaseTypeSelectedHandler(PatientConditionFragment patientConditionFragment) {
        super(1);
        this.this$0 = patientConditionFragment;
    }
}
