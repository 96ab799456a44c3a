/*
 * Handles the expected on-road date and the submit reply on the off-road request screen. As a
 * calendar listener, onDateSelected turns the picked day into a Date, stores it, clears any chosen
 * time so a new one must be picked, and attaches a TimePickerCallback to the time picker. As a
 * LiveData observer, mode 1 switches between progress bar and submit button and closes the screen
 * after a successful send. Every other mode writes the date and time into the field once
 * _timeSelected is TRUE.
 */
package app.maintenance.offroad2;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Calendar;
import java.util.Date;

import app.res.IdResources;
import app.ui.DateUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class RequestUiObserver implements OnDateSelectedListener, Observer {
    /**
     * The value 1 selects the submit-reply branch of onChanged, and every other value selects the
     * _timeSelected branch; onDateSelected does not read it.
     */
    public final int mode;
    public final OffroadRequestActivity activity;

    // Stores the picked date and resets any previously chosen time.
    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        OffroadRequestActivity offroadRequestActivity = this.activity;
        int i = OffroadRequestActivity.DEFAULT_VALUE;
        Calendar instance = Calendar.getInstance();
        // Starting from millis 0 keeps the current time of day out of the result; only year, month
        // and day are set after it.
        instance.setTimeInMillis(0L);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH.
        instance.set(1, calendarDay.getYear());
        instance.set(2, calendarDay.getMonth());
        instance.set(5, calendarDay.getDay());
        OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Date time = viewModel.selectedDate = instance.getTime();
        viewModel._expectedDate.postValue(time);
        // _timeSelected goes FALSE and selectedTime and combinedDateTime are cleared, so a time
        // picked for an earlier date never combines with the new one.
        viewModel._timeSelected.postValue(Boolean.FALSE);
        viewModel.selectedTime = null;
        viewModel.combinedDateTime = null;
        viewModel.updateState();
        ((TimePickerExtended) offroadRequestActivity._$_findCachedViewById(IdResources.pickerExpectedOnRoadTime)).setListener(new TimePickerCallback(offroadRequestActivity));
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 1: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                // Loading shows the progress bar and hides the submit button; any result not
                // loading reverses that, whether or not it carries an error.
                if (apiResult.loading) {
                    ((ProgressBar) offroadRequestActivity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(0);
                    ((Button) offroadRequestActivity._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) offroadRequestActivity._$_findCachedViewById(IdResources.progressDetails)).setVisibility(8);
                    ((Button) offroadRequestActivity._$_findCachedViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                // An error shows the dialog and keeps the screen open; only a result with no error
                // and non-null data shows the toast and finishes, and one with neither does
                // nothing more.
                ApiError error = apiResult.error;
                if (error != null) {
                    FragmentManager supportFragmentManager = offroadRequestActivity.getSupportFragmentManager();
                    OffroadRequestActivity context = offroadRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, context, null, 12);
                } else if (apiResult.data != null) {
                    OffroadRequestActivity context = offroadRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Duration 1 is Toast.LENGTH_LONG, and the message is
                    // on_road_off_road_request_sent filled with the off_road_maintenance text.
                    Toast.makeText(context,
                            offroadRequestActivity.getString(R.string.on_road_off_road_request_sent,
                            offroadRequestActivity.getString(R.string.off_road_maintenance)), 1).show();
                    offroadRequestActivity.finish();
                }
                return;
            }
            default: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                Boolean timeSelected = (Boolean) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                // areEqual counts null as not TRUE, so FALSE or null leaves the field as it is.
                if (Intrinsics.areEqual(timeSelected, Boolean.TRUE)) {
                    ((TimePickerExtended) offroadRequestActivity._$_findCachedViewById(IdResources.pickerExpectedOnRoadTime)).setVisibility(8);
                    ((MaterialButton) offroadRequestActivity._$_findCachedViewById(IdResources.btnExpectedOnRoadTime)).setVisibility(8);
                    TextView dateTimeView = (TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.eTxtExpectedOnRoadDateTime);
                    StringBuilder builder = new StringBuilder();
                    OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date selectedDate = viewModel.selectedDate;
                    // The field text is formatSlashDate of selectedDate, one space, then
                    // formatTimeLocale of selectedTime.
                    StringBuilder dateText = builder.append(selectedDate != null ? DateUtils.formatSlashDate(selectedDate) : null).append(' ');
                    OffroadRequestViewModel viewModel2 = offroadRequestActivity.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date selectedTime = viewModel2.selectedTime;
                    dateTimeView.setText(dateText.append(selectedTime != null ? DateUtils.formatTimeLocale(selectedTime) : null).toString());
                    ((TextInputLayout) offroadRequestActivity._$_findCachedViewById(IdResources.tilExpectedOnRoadDateTime)).setError(null);
                }
                return;
            }
        }
    }

    public RequestUiObserver(OffroadRequestActivity offroadRequestActivity, int mode) {
        this.mode = mode;
        this.activity = offroadRequestActivity;
    }
}
