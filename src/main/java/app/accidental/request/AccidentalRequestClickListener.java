/*
 * Handles three button taps on the accidental request screen: confirming the expected on-road
 * time, confirming the requested time, and submitting. Both time branches clear dependent
 * view-model values before setting new ones, and finish by emitting true on a view-model LiveData.
 * Submit marks saveResult as loading and starts the save coroutine in the view model's scope.
 */
package app.accidental.request;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;

import app.model.ServerModel;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewInflater;

public final class AccidentalRequestClickListener implements View.OnClickListener {
    /**
     * 0 is the expected on-road time button, 1 is the requested time button, and any other value
     * is submit.
     */
    public final int kind;
    public final AccidentalRequestActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // expected on-road time picked
                    AccidentalRequestActivity activity = this.activity;
                    AccidentalRequestViewModel viewModel = activity.viewModel;
                    Date selectedTime = ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).getSelectedTime();
                    // endTime is cleared and validity re-checked first, so a null pick leaves
                    // startTime null, no end time and no emission.
                    viewModel.startTime = selectedTime;
                    viewModel.endTime = null;
                    viewModel.updateFormValidity();
                    if (selectedTime != null) {
                        Date arrivalDate = viewModel.arrivalDate;
                        Date combined;
                        if (arrivalDate != null) {
                            // endTime joins arrivalDate with the picked time via
                            // DateUtils.copyTime. Without an arrival date it stays null and
                            // isError is left untouched.
                            combined = DateUtils.copyTime(arrivalDate, selectedTime);
                        } else {
                            combined = null;
                        }
                        viewModel.endTime = combined;
                        if (combined != null) {
                            MutableLiveData<Boolean> isError = viewModel.isError;
                            Date expectedDate = viewModel.expectedDate;
                            // isError becomes true when the requested moment expectedDate lies
                            // before this end time, false otherwise, and null when no requested
                            // moment exists. For example, an expectedDate one hour before the end
                            // time gives true.
                            isError.setValue(expectedDate != null ? Boolean.valueOf(expectedDate.before(combined)) : null);
                        }
                        viewModel.updateFormValidity();
                        // true is emitted only after validity is updated, so observers see the
                        // final startTime and endTime.
                        viewModel.isLoading.setValue(Boolean.TRUE);
                    }
                    return;
                }
            case 1:
                {
                    // requested time picked; resets the expected on-road values
                    AccidentalRequestActivity activity = this.activity;
                    AccidentalRequestViewModel viewModel = activity.viewModel;
                    Date selectedTime = ((TimePickerExtended) activity.findCachedView(IdResources.pickerRequestedTime)).getSelectedTime();
                    // A new requested time invalidates everything derived from the old one:
                    // expectedDate, arrivalDate with its endDateData, startTime and endTime are
                    // cleared before being rebuilt.
                    viewModel.toDate = selectedTime;
                    viewModel.expectedDate = null;
                    viewModel.arrivalDate = null;
                    viewModel.endDateData.setValue(null);
                    viewModel.startTime = null;
                    viewModel.endTime = null;
                    viewModel.updateFormValidity();
                    viewModel.updateFormValidity();
                    if (selectedTime != null) {
                        Date fromDate = viewModel.fromDate;
                        // expectedDate joins fromDate with the picked time. arrivalDate and both
                        // times stay cleared, so the expected on-road values must be chosen again.
                        viewModel.expectedDate = fromDate != null ? DateUtils.copyTime(fromDate, selectedTime) : null;
                        viewModel.arrivalDate = null;
                        viewModel.endDateData.setValue(null);
                        viewModel.startTime = null;
                        viewModel.endTime = null;
                        viewModel.updateFormValidity();
                        viewModel.updateFormValidity();
                        // canSubmit turns true for any non-null pick, even when fromDate is null
                        // and expectedDate stays null.
                        viewModel.canSubmit.setValue(Boolean.TRUE);
                    }
                    return;
                }
            default:
                {
                    // submit
                    AccidentalRequestActivity activity = this.activity;
                    AccidentalRequestViewModel viewModel = activity.viewModel;
                    ArrayList<ServerModel> list = activity.selectedImages;
                    // saveResult is marked loading before the coroutine starts, so its observer
                    // can hide the submit button at once. The coroutine receives the activity's
                    // selectedImages list instance itself.
                    ViewInflater.setLoading(true, viewModel.saveResult);
                    // Launching in viewModelScope ties the save to the view model's lifetime,
                    // which outlasts configuration changes of the activity.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IssueCategorySelectCallback(viewModel, list, null));
                    return;
                }
        }
    }

    public AccidentalRequestClickListener(AccidentalRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
