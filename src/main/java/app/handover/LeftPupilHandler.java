/*
 * Handles a pick from a selection list on PatientConditionFragment. The picked ServerModel's name
 * goes into the txtSelectPupilsLeft text view, the model is stored as selectedBase and posted to
 * selectedOtherState, and form validity is checked again.
 */
package app.handover;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeftPupilHandler extends Lambda implements Function1 {
    public final PatientConditionFragment host;

    public LeftPupilHandler(PatientConditionFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel it = (ServerModel) o;
        // A null pick fails here, before the text view or the view model is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        ((TextView) this.host.findViewCached(IdResources.txtSelectPupilsLeft)).setText(it.getName());
        AssessmentViewModel viewModel = this.host.viewModel;
        if(viewModel == null)
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        viewModel.selectedBase = it;
        viewModel.selectedOtherState.postValue(it);
        viewModel.updateFormValidity();
        return Unit.INSTANCE;
    }
}
