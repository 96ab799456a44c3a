/*
 * Callback that takes the case type the user picked, as a ServerModel: it shows the model's name
 * in the case-type text view, then stores the choice in the fragment's view model, re-runs form
 * validation and posts the model to selectedBaseState.
 */
package app.handover;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CaseTypeSelectedHandler extends Lambda implements Function1 {
    public final PatientConditionFragment this$0;

    @Override
    public final Object invoke(Object obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextView) this$0.findViewCached(IdResources.txtSelectCaseType)).setText(serverModel.getName());
        AssessmentViewModel viewModel = this$0.viewModel;
        if (viewModel != null) {
            viewModel.setSelectedBaseChoice(serverModel);
            viewModel.updateFormValidity();
            viewModel.selectedBaseState.postValue(serverModel);
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's viewModel is unset, and by then the text view already
        // shows the new name.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public CaseTypeSelectedHandler(PatientConditionFragment patientConditionFragment) {
        super(1);
        this.this$0 = patientConditionFragment;
    }
}
