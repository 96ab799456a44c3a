/*
 * Reacts to the calendar and to observed values on the patient handover screen. onDateSelected
 * turns the picked calendar day into the view model's baseDate, clears any chosen time and
 * attaches a StartTimePickerListener to the time picker. onChanged, chosen by action, shows or
 * hides the calendar (1), renders the corrective action date and time text (2), and reflects a
 * submit ApiResult with progress, an error dialog or the success callback (3). For any other
 * action it enables or disables Next. Each branch casts its value to the type it expects, so the
 * observer must be registered on LiveData of that type.
 */
package app.handover;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Calendar;
import java.util.Date;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.res.IdResources;
import app.ui.DateUtils;
import util.PreferenceUtils;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles date selection and the observed state of the handover screen; {@link #action} selects the observer.
 */
public final class HandoverDateObserver implements OnDateSelectedListener, Observer<Object> {
    /**
     * 1 is calendar visibility, 2 the date-time text, 3 the submit result, and any other value the
     * Next button state.
     */
    public final int action;
    public final PatientHandoverIssueFragment owner;

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        PatientHandoverIssueFragment fragment = this.owner;
        Calendar calendar = Calendar.getInstance();
        // Starting from epoch millisecond 0 keeps the current clock out of the result; only year,
        // month and day of month (Calendar fields 1, 2 and 5) are then set from the picked day.
        calendar.setTimeInMillis(0);
        calendar.set(1, date.getYear());
        calendar.set(2, date.getMonth());
        calendar.set(5, date.getDay());
        HandoverViewModel2 viewModel = fragment.viewModel;
        if (viewModel != null) {
            viewModel.baseDate = calendar.getTime();
            // A new day discards the earlier time, so selectedDate is cleared and isBusy is posted
            // true, because baseDate was just assigned and is never null here.
            viewModel.setSelectedDate(null);
            viewModel.isBusy.postValue(viewModel.baseDate != null);
        }
        ((TimePickerExtended) fragment.findCachedView(IdResources.pickerStartTime)).setListener(new StartTimePickerListener(fragment));
    }

    @Override
    public final void onChanged(Object o) {
        switch (action) {
            case 1: {
                // Show the calendar while requested
                PatientHandoverIssueFragment fragment = this.owner;
                // The value is unboxed, so a null posted to this LiveData throws a
                // NullPointerException.
                Boolean visible = (Boolean) o;
                View calendarView = (MaterialCalendarView) fragment.findCachedView(IdResources.calendarHospitalizedDate);
                calendarView.setVisibility(!visible.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 2: {
                // Show the chosen corrective action date and time
                PatientHandoverIssueFragment fragment = this.owner;
                Boolean hasTime = (Boolean) o;
                TextView dateTimeText = (TextInputEditText) fragment.findCachedView(IdResources.eTxtCorrectiveActionDateTime);
                String text = "";
                // With a time chosen, the text is baseDate as formatted by DateUtils.formatDmy, a
                // space, and then selectedDate as hours and minutes.
                if (hasTime) {
                    StringBuilder builder = new StringBuilder();
                    HandoverViewModel2 viewModel = fragment.viewModel;
                    Date date;
                    String dateText;
                    if (viewModel != null && (date = viewModel.baseDate) != null) {
                        dateText = DateUtils.formatDmy(date);
                    } else {
                        dateText = null;
                    }
                    StringBuilder withDate = builder.append(dateText).append(' ');
                    String timeText = null;
                    HandoverViewModel2 timeViewModel = fragment.viewModel;
                    if (timeViewModel != null) {
                        Date time = timeViewModel.selectedDate;
                        if (time != null) {
                            timeText = DateUtils.formatHourMinute(time);
                        }
                    }
                    text = withDate.append(timeText).toString();
                } else {
                    // Without a time, the field shows R.string.select_calendar_time filled with
                    // the formatted date, or stays empty when no date has been picked either.
                    HandoverViewModel2 viewModel = fragment.viewModel;
                    if ((viewModel != null ? viewModel.baseDate : null) != null) {
                        Object[] args = new Object[1];
                        String dateText = null;
                        if (viewModel != null) {
                            Date date = viewModel.baseDate;
                            if (date != null) {
                                dateText = DateUtils.formatDmy(date);
                            }
                        }
                        args[0] = dateText;
                        text = fragment.getString(R.string.select_calendar_time, args);
                    }
                }
                // In both cases the time picker and its Set button are hidden once the text is
                // set.
                dateTimeText.setText(text);
                ((TimePickerExtended) fragment.findCachedView(IdResources.pickerStartTime)).setVisibility(View.GONE);
                ((MaterialButton) fragment.findCachedView(IdResources.btnSetStartTime)).setVisibility(View.GONE);
                return;
            }
            case 3: {
                // Submit result
                PatientHandoverIssueFragment fragment = this.owner;
                ApiResult result = (ApiResult) o;
                // The progress bar and Next swap visibility on result.loading, so Next is gone
                // while a request is running.
                if (result.loading) {
                    ((ProgressBar) fragment.findCachedView(IdResources.progressHandover)).setVisibility(View.VISIBLE);
                    ((Button) fragment.findCachedView(IdResources.btnNext)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) fragment.findCachedView(IdResources.progressHandover)).setVisibility(View.GONE);
                    ((Button) fragment.findCachedView(IdResources.btnNext)).setVisibility(View.VISIBLE);
                }
                ApiError error = result.error;
                // An error takes precedence over data: the dialog shows the error's message, or an
                // empty string if it has none, and the success path is skipped.
                if (error != null) {
                    FragmentManager manager = fragment.getChildFragmentManager();
                    FragmentActivity activity = fragment.hostActivity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    String message = result.error.message;
                    ApiErrorMessagesKt.showErrorDialog$default(error, manager, activity, message != null ? message : "", 4);
                } else if (result.data != null) {
                    IssueListener callback = fragment.handoverCallback;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    callback.onItemSelected(HandoverSection.REPORT);
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.handover_details_submited), Toast.LENGTH_LONG).show();
                }
                return;
            }
            default: {
                // Enable "Next" while the form is valid
                PatientHandoverIssueFragment fragment = this.owner;
                Boolean enabled = (Boolean) o;
                // Any action other than 1, 2 and 3 lands here, including 0, and the observed
                // Boolean decides whether Next is enabled.
                PreferenceUtils.setButtonEnabled(enabled, "it", (Button) fragment.findCachedView(IdResources.btnNext));
                return;
            }
        }
    }

    /**
     * The action value chooses the onChanged branch, and owner is the fragment whose views and
     * viewModel are updated.
     */
    public HandoverDateObserver(PatientHandoverIssueFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
