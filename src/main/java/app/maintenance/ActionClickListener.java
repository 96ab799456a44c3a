/*
 * Handles two kinds of click on the request details screen, chosen by the branch number given at
 * construction. Branch 0 reads the time from the expected on-road time picker into the activity's
 * RequestDetailsViewModel. It then combines that time with the chosen date and raises
 * dateTimeReady. Any other branch marks detailsState as loading and starts the
 * SendMaintenanceRequest coroutine. Both paths need the activity's viewModel to be set before the
 * click, or they throw.
 */
package app.maintenance;

import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import util.ViewInflater;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick path: 0 confirms the picked time, and every other value submits the
     * request.
     */
    public final int branch;
    public final RequestDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                RequestDetailsActivity activity = this.activity;
                int initialState = RequestDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RequestDetailsViewModel viewModel = activity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Date selectedTime = ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                viewModel.selectedTime = selectedTime;
                // The combined value is cleared first, so a date-time from an earlier pick does
                // not survive when the new time is null.
                viewModel.selectedDateTime = null;
                viewModel.updateSubmitEnabled();
                // With a null time the listener stops here and dateTimeReady is not raised.
                if (selectedTime != null) {
                    Date date = viewModel.selectedDate;
                    // If no date has been picked yet, selectedDateTime stays null, but
                    // dateTimeReady is still set to true below.
                    viewModel.selectedDateTime = date != null ? DateUtils.copyTime(date, selectedTime) : null;
                    viewModel.updateSubmitEnabled();
                    viewModel.dateTimeReady.setValue(true);
                    return;
                }
                return;
            }
            default: {
                RequestDetailsActivity activity = this.activity;
                int initialState = RequestDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RequestDetailsViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    ViewInflater.setLoading(true, viewModel.detailsState);
                    // The coroutine runs in the view model's scope, so the request is tied to the
                    // view model's lifetime and not to the activity's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMaintenanceRequest(viewModel, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public ActionClickListener(RequestDetailsActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }
}
