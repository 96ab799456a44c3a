/*
 * Click listener for the off-road request screen; the mode passed to the constructor picks its
 * job. Mode 0 submits the request: it marks _submitResult as loading and launches
 * SendMaintenanceRequestContinuation in the view model's scope. Any other mode confirms the
 * expected on-road time: it reads the time picker, stores the time, and combines it with the date
 * picked earlier.
 */
package app.maintenance.offroad2;

import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;


import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RequestClickListener implements View.OnClickListener {
    public final int mode;
    public final OffroadRequestActivity activity;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Date date = null;
        switch (mode) {
            case 0: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ViewInflater.setLoading(true, viewModel._submitResult);
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMaintenanceRequestContinuation(viewModel, null));
                return;
            }
            default: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // getSelectedTime may return null; the time and combined value are cleared first,
                // so a null pick leaves combinedDateTime null and posts nothing to _timeSelected.
                Date selectedTime = ((TimePickerExtended) offroadRequestActivity._$_findCachedViewById(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                viewModel.selectedTime = selectedTime;
                viewModel.combinedDateTime = null;
                viewModel.updateState();
                if (selectedTime != null) {
                    Date selectedDate = viewModel.selectedDate;
                    // When selectedDate is null, combinedDateTime stays null; otherwise copyTime
                    // builds it from the date and the picked time. updateState runs a second time
                    // so it sees the combined value, and TRUE goes to _timeSelected in both cases.
                    viewModel.combinedDateTime = selectedDate != null ? DateUtils.copyTime(selectedDate, selectedTime) : date;
                    viewModel.updateState();
                    viewModel._timeSelected.postValue(Boolean.TRUE);
                }
                return;
            }
        }
    }

    public RequestClickListener(OffroadRequestActivity offroadRequestActivity, int mode) {
        this.mode = mode;
        this.activity = offroadRequestActivity;
    }
}
