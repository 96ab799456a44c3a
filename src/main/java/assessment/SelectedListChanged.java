/*
 * Runs with the updated list of selected options. It stores that same list object as the view
 * model's selectedList, posts it to selectedListLive and recomputes the submit flag. The list is
 * not copied, so later changes made by the caller also show in the view model.
 */
package assessment;

import java.util.ArrayList;

import app.model.ServerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedListChanged extends Lambda<Unit> implements Function1<ArrayList<ServerModel>, Unit> {
    public final InitialAssessmentFragment fragment;

    public SelectedListChanged(InitialAssessmentFragment initialAssessmentFragment) {
        super(1);
        this.fragment = initialAssessmentFragment;
    }

    public Unit invoke(ArrayList<ServerModel> obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        AssessmentViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.selectedList = arrayList;
            viewModel.selectedListLive.postValue(arrayList);
            viewModel.refreshSubmitState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
