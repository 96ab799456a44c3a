/*
 * Handles calendar taps and three kinds of live-data values on the demo and training form.
 * onDateSelected builds a Date for the tapped day, stores it as the training date, publishes it
 * through calendarSelection and resets the time state, so a time must be picked again after every
 * date change. onChanged branches on the action code set at construction. Code 0 stores the
 * standard-remark list and shows any API error, code 1 sets or clears the current-odometer error,
 * and any other code treats TRUE as a settled time and fills the date-time field. A missing view
 * model throws an uninitialized-property exception.
 */
package app.melveren;

import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.res.IdResources;
import app.ui.DateUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class MelveRenObserver implements Observer, OnDateSelectedListener {
    /**
     * Chooses the onChanged branch; onDateSelected does not read it.
     */
    public final int action;
    public final AddDemoAndTrainingActivity activity;

    public MelveRenObserver(AddDemoAndTrainingActivity addDemoAndTrainingActivity, int i) {
        this.action = i;
        this.activity = addDemoAndTrainingActivity;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
        int i = AddDemoAndTrainingActivity.DEFAULT_ZERO;
        Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity, "this$0");
        Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        Calendar instance = Calendar.getInstance();
        // Starting from instant zero rather than the current time gives the hour, minute, second
        // and millisecond of the epoch in the default time zone. As a result, a given tapped day
        // always produces the same Date.
        instance.setTimeInMillis(0L);
        // The field numbers 1, 2 and 5 are Calendar.YEAR, Calendar.MONTH and
        // Calendar.DAY_OF_MONTH.
        instance.set(1, calendarDay.getYear());
        instance.set(2, calendarDay.getMonth());
        instance.set(5, calendarDay.getDay());
        MelveRenViewModel melveRenViewModel = addDemoAndTrainingActivity.viewModel;
        if (melveRenViewModel != null) {
            Date time = instance.getTime();
            melveRenViewModel.trainingDate = time;
            // Calendar.getTime always returns a Date, so the first value of the pair is TRUE here.
            melveRenViewModel.calendarSelection.postValue(new Pair<>(Boolean.valueOf(time != null), melveRenViewModel.trainingDate));
            melveRenViewModel.timePickerShown.postValue(Boolean.FALSE);
            // Time and combined date-time are cleared after the new date is stored. The
            // revalidation below therefore finds trainingDateTime null and reports the form
            // invalid until a time is picked again.
            melveRenViewModel.trainingTime = null;
            melveRenViewModel.trainingDateTime = null;
            melveRenViewModel.updateFormValidity();
            ((TimePickerExtended) addDemoAndTrainingActivity.findView(IdResources.pickerTrainingTime)).setListener(new TimePickerCallback(addDemoAndTrainingActivity));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        switch (this.action) {
            case 0:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity, "this$0");
                // An error shows a dialog but does not return, so any data carried with it is
                // still stored below.
                if (apiResult != null) {
                    ApiError apiError = apiResult.error;
                    if (apiError != null) {
                        FragmentManager supportFragmentManager = addDemoAndTrainingActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, addDemoAndTrainingActivity, "", "");
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    if (list != null) {
                        MelveRenViewModel melveRenViewModel = addDemoAndTrainingActivity.viewModel;
                        if (melveRenViewModel != null) {
                            // The posted list must be an ArrayList for this cast. A null data list
                            // leaves trainingItems unchanged.
                            melveRenViewModel.trainingItems = (ArrayList) list;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    return;
                }
                return;
            case 1:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity2, "this$0");
                if (bool != null) {
                    // TRUE clears the error with null, and FALSE sets the
                    // select_valid_current_odometer message. Both branches make the same setError
                    // call, and a null value leaves the error as it was.
                    if (bool.booleanValue()) {
                        str = null;
                    } else {
                        str = addDemoAndTrainingActivity2.getString(R.string.select_valid_current_odometer);
                    }
                    if (bool.booleanValue()) {
                        ((TextInputLayout) addDemoAndTrainingActivity2.findView(IdResources.tilCurrentOdometer)).setError(str);
                        return;
                    }
                    ((TextInputLayout) addDemoAndTrainingActivity2.findView(IdResources.tilCurrentOdometer)).setError(str);
                    return;
                }
                return;
            default:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity3 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i3 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity3, "this$0");
                // Because of areEqual, null and FALSE skip the update. Only TRUE hides the picker
                // and its button, since 8 is View.GONE.
                if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                    ((TimePickerExtended) addDemoAndTrainingActivity3.findView(IdResources.pickerTrainingTime)).setVisibility(8);
                    ((MaterialButton) addDemoAndTrainingActivity3.findView(IdResources.btnTrainingTime)).setVisibility(8);
                    // The text is the date in DateUtils.formatSlashDate form, then a space, then
                    // the time in DateUtils.formatTimeLocale form.
                    TextView textView = (TextInputEditText) addDemoAndTrainingActivity3.findView(IdResources.eTxtTrainingDateTime);
                    StringBuilder sb = new StringBuilder();
                    MelveRenViewModel melveRenViewModel2 = addDemoAndTrainingActivity3.viewModel;
                    String str2 = null;
                    if (melveRenViewModel2 != null) {
                        Date date = melveRenViewModel2.trainingDate;
                        sb.append(date != null ? DateUtils.formatSlashDate(date) : null);
                        sb.append(' ');
                        MelveRenViewModel melveRenViewModel3 = addDemoAndTrainingActivity3.viewModel;
                        if (melveRenViewModel3 != null) {
                            Date date2 = melveRenViewModel3.trainingTime;
                            if (date2 != null) {
                                str2 = DateUtils.formatTimeLocale(date2);
                            }
                            sb.append(str2);
                            textView.setText(sb.toString());
                            ((TextInputLayout) addDemoAndTrainingActivity3.findView(IdResources.tilTrainingDateTime)).setError(null);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
        }
    }
}
