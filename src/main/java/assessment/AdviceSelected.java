/*
 * Runs when the user picks a medical-advice option. It writes the option's name into the advice
 * text view, stores the option as the view model's adviceChoice, posts it to adviceLive and
 * recomputes the submit flag.
 */
package assessment;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdviceSelected extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final InitialAssessmentFragment fragment;

    public AdviceSelected(InitialAssessmentFragment initialAssessmentFragment) {
        super(1);
        this.fragment = initialAssessmentFragment;
    }

    public Unit invoke(ServerModel obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextView) this.fragment.findViewCached(IdResources.txtSelectMedicalAdviceGivenBy)).setText(serverModel.getName());
        AssessmentViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.adviceChoice = serverModel;
            viewModel.adviceLive.postValue(serverModel);
            // The recompute comes after the store because the consent rule in refreshSubmitState
            // reads adviceChoice. With consent "yes", submission needs an advice id other than -1
            // and 0.
            viewModel.refreshSubmitState();
            return Unit.INSTANCE;
        }
        // Reached only while the fragment's viewModel is still unassigned; the Kotlin helper
        // throws, so the null throw is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
