/*
 * Reacts to calendar selections and LiveData emissions on the accidental request screen, routing
 * each one to the activity's views and its AccidentalRequestViewModel. One class serves five
 * observer roles chosen by kind: 0 shows or hides the other-type field, 1 and 2 fill the requested
 * and expected on-road fields once each is confirmed, 3 stores loaded remark options, and any
 * other kind drives the submit progress and its outcome. onDateSelected writes the chosen day into
 * the view model, clears both times and limits the expected on-road time picker.
 */
package app.accidental.request;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.res.IdResources;
import app.ui.DateUtils;
import util.ViewInflater;

public final class AccidentalRequestCallback implements Observer, OnDateSelectedListener {
    /**
     * Selects the onChanged branch: 0 to 3 as marked in each case, and any other value handles the
     * submit result. onDateSelected does not read it.
     */
    public final int kind;
    public final AccidentalRequestActivity activity;

    /**
     * Stores the picked day as arrivalDate and publishes it through endDateData. It then clears
     * startTime and endTime so a time picked for an earlier day cannot carry over, and re-checks
     * form validity before the time picker is reconfigured.
     */
    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        AccidentalRequestActivity activity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // Starting from the epoch rather than now gives every selection the same time-of-day
        // fields, so two picks of the same day give equal Dates. Only year, month and day-of-month
        // are overwritten below.
        calendar.setTimeInMillis(0L);
        calendar.set(1, date.getYear());
        // CalendarDay months count from 0, as Calendar months do.
        calendar.set(2, date.getMonth());
        calendar.set(5, date.getDay());
        AccidentalRequestViewModel viewModel = activity.viewModel;
        Date arrivalDate = viewModel.arrivalDate = calendar.getTime();
        viewModel.endDateData.setValue(arrivalDate);
        viewModel.startTime = null;
        viewModel.endTime = null;
        viewModel.updateFormValidity();
        // The picker's listener is replaced on each date selection, so it reports to a new
        // ExpectedOnRoadTimeCallback every time.
        int pickerExpectedOnRoadTime = IdResources.pickerExpectedOnRoadTime;
        ((TimePickerExtended) activity.findCachedView(pickerExpectedOnRoadTime))
                .setListener(new ExpectedOnRoadTimeCallback(activity));
        AccidentalRequestViewModel currentViewModel = activity.viewModel;
        Date fromDate = currentViewModel.fromDate;
        // On the requested day the expected time must be at least one minute after the requested time
        if (fromDate != null && fromDate.compareTo(currentViewModel.arrivalDate) == 0) {
            Calendar minTime = Calendar.getInstance();
            // The floor comes from the requested-time picker's current selection. compareTo must
            // return exactly 0, so fromDate and arrivalDate must be the same instant. On any other
            // day, or with no fromDate, the minimum is cleared.
            minTime.setTime(((TimePickerExtended) activity.findCachedView(IdResources.pickerRequestedTime)).getSelectedTime());
            minTime.add(12, 1);
            ((TimePickerExtended) activity.findCachedView(pickerExpectedOnRoadTime)).setMinTime(minTime);
        } else {
            ((TimePickerExtended) activity.findCachedView(pickerExpectedOnRoadTime)).setMinTime(null);
        }
    }

    /**
     * Each kind expects a different payload in o: a Boolean for kinds 0 to 2 and an ApiResult for
     * the others, cast without checks.
     */
    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    // toggles the "other accidental type" field
                    AccidentalRequestActivity activity = this.activity;
                    Boolean visible = (Boolean) o;
                    View view = (TextInputLayout) activity.findCachedView(IdResources.tilOtherAccidentalType);
                    // 8 is View.GONE and 0 is View.VISIBLE; the Boolean is unboxed directly.
                    view.setVisibility(!visible.booleanValue() ? 8 : 0);
                    return;
                }
            case 1:
                {
                    // requested date and time confirmed
                    AccidentalRequestActivity activity = this.activity;
                    Boolean confirmed = (Boolean) o;
                    // Boolean.TRUE.equals treats null and false alike, so the views change only on
                    // an explicit true.
                    if (Boolean.TRUE.equals(confirmed)) {
                        ((ImageView) activity.findCachedView(IdResources.imgEditExpectedOnRoadDateTime)).setEnabled(true);
                        ((TimePickerExtended) activity.findCachedView(IdResources.pickerRequestedTime)).setVisibility(8);
                        ((MaterialButton) activity.findCachedView(IdResources.btnRequestedTime)).setVisibility(8);
                        // The field shows fromDate as a slash date, then a space, then toDate as a
                        // local time.
                        TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtRequestedDateTime);
                        StringBuilder builder = new StringBuilder();
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        Date fromDate = viewModel.fromDate;
                        StringBuilder withDate = builder.append(fromDate != null ? DateUtils.formatSlashDate(fromDate) : null).append(' ');
                        Date toDate = activity.viewModel.toDate;
                        view.setText(withDate.append(toDate != null ? DateUtils.formatTimeLocale(toDate) : null).toString());
                        ((TextInputLayout) activity.findCachedView(IdResources.tilExpectedOnRoadDateTime))
                                .setError("Select expected date and time");
                        // Confirming a requested time flags the expected on-road field with an
                        // error and clears its calendar selection, so the expected date must be
                        // picked again.
                        int calendarExpectedOnRoadDate = IdResources.calendarExpectedOnRoadDate;
                        ((MaterialCalendarView) activity.findCachedView(calendarExpectedOnRoadDate)).setSelectedDate((CalendarDay) null);
                        // The calendar minimum is expectedDate when set, and otherwise the current
                        // instant, so earlier days cannot be chosen.
                        Date expectedDate = activity.viewModel.expectedDate;
                        long millis = expectedDate != null ? expectedDate.getTime() : Calendar.getInstance().getTimeInMillis();
                        Date minimumDate = new Date(millis);
                        MaterialCalendarView.StateBuilder stateBuilder =
                                ((MaterialCalendarView) activity.findCachedView(calendarExpectedOnRoadDate)).state().edit();
                        Locale locale = Locale.getDefault();
                        // Year, month and day are read back as text through SimpleDateFormat. "M"
                        // yields 1 to 12, so month - 1 converts to CalendarDay's 0-based month;
                        // for example, 3 becomes 2.
                        int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), minimumDate,
                                "SimpleDateFormat(\"yyyy\",\u2026ault()).format(fromScene)");
                        Locale locale1 = Locale.getDefault();
                        int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), minimumDate,
                                "SimpleDateFormat(\"M\", Lo\u2026ault()).format(fromScene)");
                        Locale locale2 = Locale.getDefault();
                        int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), minimumDate,
                                "SimpleDateFormat(\"dd\", L\u2026ault()).format(fromScene)");
                        stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, day));
                        // commit applies the edited calendar state, including the new minimum
                        // date.
                        stateBuilder.commit();
                    }
                    return;
                }
            case 2:
                {
                    // expected on-road date and time confirmed
                    AccidentalRequestActivity activity = this.activity;
                    Boolean confirmed = (Boolean) o;
                    // Only an explicit true hides the expected on-road picker and button, fills
                    // the field from arrivalDate and startTime, and clears the error that kind 1
                    // set.
                    if (Boolean.TRUE.equals(confirmed)) {
                        ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(8);
                        ((MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(8);
                        TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);
                        StringBuilder builder = new StringBuilder();
                        AccidentalRequestViewModel viewModel = activity.viewModel;
                        Date arrivalDate = viewModel.arrivalDate;
                        StringBuilder withDate = builder.append(arrivalDate != null ? DateUtils.formatSlashDate(arrivalDate) : null).append(' ');
                        Date startTime = activity.viewModel.startTime;
                        view.setText(withDate.append(startTime != null ? DateUtils.formatTimeLocale(startTime) : null).toString());
                        ((TextInputLayout) activity.findCachedView(IdResources.tilExpectedOnRoadDateTime)).setError(null);
                    }
                    return;
                }
            case 3:
                {
                    // remark options loaded
                    AccidentalRequestActivity activity = this.activity;
                    // Error and data are handled independently, so one result may both show a
                    // dialog and update remarkOptions. A null result changes nothing.
                    ApiResult result = (ApiResult) o;
                    if (result != null) {
                        ApiError error = result.error;
                        if (error != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, activity, "", "");
                        }
                    }
                    if (result != null) {
                        List data = (List) result.data;
                        if (data != null) {
                            // The loaded list replaces remarkOptions wholesale;
                            // AccidentalTouchListener's remark branch hands this list to its
                            // bottom sheet.
                            activity.viewModel.remarkOptions = (ArrayList) data;
                        }
                    }
                    return;
                }
            default:
                {
                    // submit result
                    AccidentalRequestActivity activity = this.activity;
                    ApiResult result = (ApiResult) o;
                    // While loading, the progress bar replaces the submit button, so submit cannot
                    // be tapped again until the result settles.
                    if (result.loading) {
                        ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(0);
                        ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                    } else {
                        ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(8);
                        ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                    }
                    ApiError error = result.error;
                    // An error takes precedence: the dialog is shown and the screen stays open.
                    // Only error-free data shows the long Toast (duration 1) and finishes the
                    // activity.
                    if (error != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        AccidentalRequestActivity context = activity.activity;
                        ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, context, "", "");
                    } else if (result.data != null) {
                        AccidentalRequestActivity context = activity.activity;
                        Toast.makeText(context,
                                activity.getString(R.string.on_road_off_road_request_sent,
                                activity.getString(R.string.accidental_maintenance)), 1).show();
                        activity.finish();
                    }
                    return;
                }
        }
    }

    public AccidentalRequestCallback(AccidentalRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
