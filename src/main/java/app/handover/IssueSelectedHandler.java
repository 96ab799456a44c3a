/*
 * Receives the issue picked in HandoverIssueSheet, which holds this handler as onIssueSelected,
 * and records it on PatientHandoverIssueFragment's HandoverViewModel2.
 */
package app.handover;

import app.model.ServerModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IssueSelectedHandler extends Lambda implements Function1 {
    public final PatientHandoverIssueFragment host;

    public IssueSelectedHandler(PatientHandoverIssueFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel handoverIssue = (ServerModel) o;
        Intrinsics.checkNotNullParameter(handoverIssue, "handoverIssue");
        HandoverViewModel2 viewModel = this.host.viewModel;
        // Without a view model the pick is dropped. Otherwise save state is recomputed first, and
        // the pick is then posted to selectedOption observers, who get it later on the main
        // thread.
        if (viewModel != null) {
            viewModel.selectedResult = handoverIssue;
            viewModel.updateCanSave();
            viewModel.selectedOption.postValue(viewModel.selectedResult);
        }
        return Unit.INSTANCE;
    }
}
