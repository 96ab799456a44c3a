/*
 * Runs when the user picks a respiratory sound. It writes the option's name into its text view,
 * stores the option as the view model's respiratorySound, posts it to respiratorySoundLive and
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

public final class RespiratorySoundSelected extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final InitialAssessmentFragment fragment;

    public RespiratorySoundSelected(InitialAssessmentFragment initialAssessmentFragment) {
        super(1);
        this.fragment = initialAssessmentFragment;
    }

    public Unit invoke(ServerModel obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextView) this.fragment.findViewCached(IdResources.respitaorySound)).setText(serverModel.getName());
        AssessmentViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.respiratorySound = serverModel;
            viewModel.respiratorySoundLive.postValue(serverModel);
            viewModel.refreshSubmitState();
            return Unit.INSTANCE;
        }
        // Reached only while the fragment's viewModel is still unassigned; the Kotlin helper
        // throws, so the null throw is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
