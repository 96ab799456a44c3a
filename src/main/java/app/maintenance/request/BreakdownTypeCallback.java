/*
 * Handles the choice of a breakdown type: it stores the chosen ServerModel in the activity's view
 * model, posts to otherTypeLiveData whether the name is "Other" ignoring case, recomputes form
 * validity, and shows the chosen name in the breakdown type field.
 */
package app.maintenance.request;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;

import app.model.ServerModel;
import app.res.IdResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BreakdownTypeCallback extends Lambda implements Function1 {
    public final BreakdownRequestActivity activity;

    public BreakdownTypeCallback(BreakdownRequestActivity breakdownRequestActivity) {
        super(1);
        this.activity = breakdownRequestActivity;
    }

    @Override
    public final Object invoke(Object o) {
        ServerModel serverModel = (ServerModel) o;
        Intrinsics.checkNotNullParameter(serverModel, "it");
        BreakdownRequestActivity breakdownRequestActivity = this.activity;
        // Read from the activity at call time; throws UninitializedPropertyAccessException while
        // viewModel is still null, so this callback must not run before the activity assigns it.
        BreakdownRequestViewModel breakdownRequestViewModel = breakdownRequestActivity.viewModel;
        if (breakdownRequestViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        breakdownRequestViewModel.breakdownType = serverModel;
        // Case is ignored here while updateFormValidity compares case-sensitively, so a name such
        // as "other" sets this flag yet is judged as an ordinary type.
        breakdownRequestViewModel.otherTypeLiveData.postValue(Boolean.valueOf(StringsKt.equals(serverModel.getName(), "Other", true)));
        breakdownRequestViewModel.updateFormValidity();
        BreakdownRequestActivity currentActivity = this.activity;
        BreakdownRequestViewModel currentViewModel = currentActivity.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ServerModel selectedType = currentViewModel.breakdownType;
        TextInputEditText etxtBreakdownType = (TextInputEditText) currentActivity.findCachedView(IdResources.etxtBreakdownType);
        etxtBreakdownType.setText(selectedType.getName());
        return Unit.INSTANCE;
    }
}
