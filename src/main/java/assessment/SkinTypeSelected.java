/*
 * Runs when the user picks a skin type. It writes the option's name into its text view, stores the
 * option as the view model's skinType, posts it to skinTypeLive and recomputes the submit flag.
 */
package assessment;

import android.widget.TextView;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkinTypeSelected extends Lambda<Unit> implements Function1<ServerModel, Unit> {
    public final InitialAssessmentFragment fragment;

    public SkinTypeSelected(InitialAssessmentFragment initialAssessmentFragment) {
        super(1);
        this.fragment = initialAssessmentFragment;
    }

    public Unit invoke(ServerModel obj) {
        ServerModel serverModel = (ServerModel) obj;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        ((TextView) this.fragment.findViewCached(IdResources.skinTypeList)).setText(serverModel.getName());
        AssessmentViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.skinType = serverModel;
            viewModel.skinTypeLive.postValue(serverModel);
            viewModel.refreshSubmitState();
            return Unit.INSTANCE;
        }
        // Reached only while the fragment's viewModel is still unassigned; the Kotlin helper
        // throws, so the null throw is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
