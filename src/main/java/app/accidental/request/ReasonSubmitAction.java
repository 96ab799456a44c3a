/*
 * Runs when a reason string is submitted from the maintenance details screen. It flags the view
 * model's listResult as loading, launches SubmitReasonTask in the view model's coroutine scope and
 * returns Unit without waiting for the task.
 */
package app.accidental.request;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalMaintenanceDetailsActivity;

import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ReasonSubmitAction extends Lambda implements Function1 {
    public final AccidentalMaintenanceDetailsActivity activity;

    public ReasonSubmitAction(AccidentalMaintenanceDetailsActivity activity) {
        // The 1 passed to Lambda is the arity, which matches Function1's single argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        String value = (String) o;
        RequestSetupViewModel viewModel = activity.viewModel;
        ViewInflater.setLoading(true, viewModel.listResult);
        // viewModelScope cancels the task if the view model is cleared before it finishes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitReasonTask(viewModel, value, 1, null));
        return Unit.INSTANCE;
    }
}
