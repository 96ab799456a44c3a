/*
 * One click handler serves two buttons of the breakdown-request screen, and kind picks the
 * behaviour. Kind 0 puts the view model into loading and launches the send coroutine in the view
 * model's scope. Any other kind reads the time from the expected on-road picker, stores it on the
 * view model and derives expectedDate from startDate. Both paths need the activity's viewModel to
 * be set, or they throw.
 */
package app.maintenance.request;

import android.view.View;

import app.res.IdResources;

import app.ui.DateUtils;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;



import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class BreakdownRequestClickListener implements View.OnClickListener {
    public final BreakdownRequestActivity activity;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BreakdownRequestViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    // This call always throws, so the following throw null is never reached and
                    // only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Loading is posted before the coroutine starts, so the UI shows progress before
                // any network work.
                ViewInflater.setLoading(true, viewModel.toastLiveData);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendBreakdownMaintenanceRequest(viewModel, null));
            }
            default -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BreakdownRequestViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                Date endDate = ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                // endDate is stored and expectedDate cleared before the first validity check, so a
                // null pick leaves the form without an expected date.
                viewModel.endDate = endDate;
                viewModel.expectedDate = null;
                viewModel.updateFormValidity();

                if (endDate != null) {
                    Date startDt = viewModel.startDate;

                    // expectedDate stays null when no calendar day was chosen, but submit is still
                    // enabled whenever a time was picked.
                    viewModel.expectedDate = startDt != null ? DateUtils.copyTime(startDt, endDate) : null;
                    viewModel.updateFormValidity();
                    viewModel.submitEnabledLiveData.postValue(Boolean.TRUE);
                }
            }
        }
    }

    public BreakdownRequestClickListener(BreakdownRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
