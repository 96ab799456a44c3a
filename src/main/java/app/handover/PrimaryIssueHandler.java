/*
 * Handles a pick from a list on PatientConditionFragment by storing the ServerModel as
 * startFromBase, posting it to providerImpressionState and checking form validity; no text view is
 * changed.
 */
package app.handover;

import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrimaryIssueHandler extends Lambda implements Function1 {
    public final PatientConditionFragment host;

    public PrimaryIssueHandler(PatientConditionFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel it = (ServerModel) o;
        Intrinsics.checkNotNullParameter(it, "it");
        AssessmentViewModel viewModel = this.host.viewModel;
        if(viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // This first check runs before the new pick is stored; the later call is the one made
        // after the store and the post.
        viewModel.updateFormValidity();
        viewModel.startFromBase = it;
        viewModel.providerImpressionState.postValue(it);
        viewModel.updateFormValidity();
        return Unit.INSTANCE;
    }
}
