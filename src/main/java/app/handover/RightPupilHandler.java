/*
 * Handles a pick from a selection list on PatientConditionFragment. The picked ServerModel's name
 * goes into the txtSelectPupilsRight text view, the model is stored as selectedOther and posted to
 * otherBaseState, and form validity is checked again.
 */
package app.handover;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RightPupilHandler extends Lambda implements Function1 {
    public final PatientConditionFragment host;

    public RightPupilHandler(PatientConditionFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel it = (ServerModel) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextView) this.host.findViewCached(IdResources.txtSelectPupilsRight)).setText(it.getName());
        AssessmentViewModel viewModel = this.host.viewModel;
        if(viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        viewModel.selectedOther = it;
        // postValue reaches observers later on the main thread, while the field write and
        // updateFormValidity take effect at once.
        viewModel.otherBaseState.postValue(it);
        viewModel.updateFormValidity();
        return Unit.INSTANCE;
    }
}
