/*
 * Connects the request screen's date calendar and several LiveData streams to its views; the kind
 * value chooses how onChanged reads the value it receives. Picking a calendar day builds a Date
 * for that day and stores it as the view model's fromDate. It also posts the date to lastUpdated,
 * clears toDate and dueDate, and re-checks the submit state. Kind 1 handles a remark list result,
 * kind 2 the submit result, kind 3 the selected date, and any other kind a Boolean odometer
 * validity flag. Each path reads viewModel or context from the activity and throws if that
 * property is still uninitialized.
 */
package app.preventive.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.res.IdResources;
import app.ui.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class PreventiveRequestObserver implements OnDateSelectedListener, Observer {
    /**
     * Chooses the branch in onChanged; onDateSelected ignores it and behaves the same for every
     * kind.
     */
    public final int kind;
    public final PreventiveRequestActivity activity;

    public PreventiveRequestObserver(PreventiveRequestActivity preventiveRequestActivity, int i) {
        this.kind = i;
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        PreventiveRequestActivity preventiveRequestActivity = this.activity;
        // Starting from epoch millis 0 and then setting only year, month and day leaves the
        // time-of-day fields at whatever epoch 0 reads as in the default time zone, so two picks
        // of the same day give equal Dates.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(0L);
        instance.set(Calendar.YEAR, calendarDay.getYear());
        instance.set(Calendar.MONTH, calendarDay.getMonth());
        instance.set(Calendar.DAY_OF_MONTH, calendarDay.getDay());
        PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The chained assignment makes fromDate and the local date the same object, which is then
        // posted to lastUpdated.
        Date date = viewModel.fromDate = instance.getTime();
        viewModel.lastUpdated.postValue(date);
        viewModel.editable.postValue(Boolean.FALSE);
        // Any earlier time and due date are dropped so they cannot pair with the newly picked day,
        // and updateSubmitState then runs on the cleared values.
        viewModel.toDate = null;
        viewModel.dueDate = null;
        viewModel.updateSubmitState();
        ((TimePickerExtended) preventiveRequestActivity.findCachedView(IdResources.pickerExpectedOnRoadTime))
                .setListener(new TimePickerCallback(preventiveRequestActivity));
    }

    @Override
    public final void onChanged(Object obj) {
        // Only the default branch gives str a value.
        String str = null;
        PreventiveRequestActivity preventiveRequestActivity = this.activity;
        switch (this.kind) {
            case 1: {
                // A null result skips both the error dialog and the list update.
                ApiResult result = (ApiResult) obj;
                if (result != null) {
                    ApiError error = result.error;
                    if (error != null) {
                        FragmentManager fragmentManager = preventiveRequestActivity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, preventiveRequestActivity, null, 12);
                    }
                }
                // An error and data can arrive together; in that case the dialog is shown and the
                // list is still stored.
                if (result != null) {
                    List data = (List) result.data;
                    if (data != null) {
                        PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The stored list is what the remark bottom sheet is later opened with.
                        viewModel.remarkList = (ArrayList) data;
                    }
                }
                return;
            }
            case 2: {
                ApiResult result = (ApiResult) obj;
                // While loading, the progress bar takes the submit button's place so it cannot be
                // pressed again; when loading ends, the button returns whether the call succeeded
                // or failed.
                if (result.loading) {
                    ((ProgressBar) preventiveRequestActivity.findCachedView(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                    ((Button) preventiveRequestActivity.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) preventiveRequestActivity.findCachedView(IdResources.progressDetails)).setVisibility(View.GONE);
                    ((Button) preventiveRequestActivity.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }
                // An error takes priority over data: the toast and finish happen only when there
                // is no error and data is non-null, and a result with neither only changes
                // visibility.
                ApiError error = result.error;
                if (error != null) {
                    FragmentManager fragmentManager = preventiveRequestActivity.getSupportFragmentManager();
                    PreventiveRequestActivity context = preventiveRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, context, null, 12);
                } else if (result.data != null) {
                    PreventiveRequestActivity context = preventiveRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context,
                            preventiveRequestActivity.getString(R.string.on_road_off_road_request_sent,
                            preventiveRequestActivity.getString(R.string.preventive_maintenance)), Toast.LENGTH_LONG).show();
                    // Success closes the request screen right after the toast is queued.
                    preventiveRequestActivity.finish();
                }
                return;
            }
            case 3: {
                // A non-null date swaps the calendar for the time picker and its button, and fills
                // the field with the slash-formatted date plus a trailing space inside the
                // select_calendar_time string; null empties the field.
                Date date = (Date) obj;
                if (date != null) {
                    ((TimePickerExtended) preventiveRequestActivity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(View.VISIBLE);
                    ((MaterialButton) preventiveRequestActivity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(View.VISIBLE);
                    ((MaterialCalendarView) preventiveRequestActivity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(View.GONE);
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime))
                            .setText(preventiveRequestActivity.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(date) + " "));
                } else {
                    ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime)).setText("");
                }
                return;
            }
            default:
                // true clears the odometer error, false shows the select_valid_current_odometer
                // message, and null leaves the error as it was.
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    if (bool.booleanValue()) {
                        ((TextInputLayout) preventiveRequestActivity.findCachedView(IdResources.tilCurrentOdometer)).setError(null);
                        return;
                    }
                    TextInputLayout tilCurrentOdometer = (TextInputLayout) preventiveRequestActivity.findCachedView(IdResources.tilCurrentOdometer);
                    str = preventiveRequestActivity.getString(R.string.select_valid_current_odometer);
                    tilCurrentOdometer.setError(str);
                    return;
                }
                return;
        }
    }
}
