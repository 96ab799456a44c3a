/*
 * Keeps the from-date part of the leave form and the submit feedback in step with LeaveViewModel.
 * A picked calendar day becomes a Date that is stored on the view model. Observed values then
 * update the screen. With kind 1, a Boolean saying the from-date is set fills the from-date field,
 * enables the to-date edit icon and hides the from-date calendar; it also clears the to-date
 * calendar and sets its minimum to the from-date. Any other kind takes an ApiResult from the
 * submit and swaps the progress bar and submit button. It then shows an error dialog on failure,
 * or a toast and closes the activity on success.
 */
package app.leaverequest;

import util.ViewInflater;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.domain.JsonNode;

import app.ui.DateUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;
import com.brisazo.newmhemsapp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;





import app.res.IdResources;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveFormListener implements OnDateSelectedListener, Observer {
    // 1: reacts to the from-date being set; any other value: reacts to the submit state
    public final int kind;
    public final AddLeaveActivity activity;

    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        AddLeaveActivity addLeaveActivity = this.activity;
        Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
        Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        Calendar calendar = Calendar.getInstance();
        // Starting from epoch millis 0 means only the date fields change between picks. The time
        // of day is whatever epoch 0 is in the default time zone, and setFromDate normalizes it
        // through DateUtils.startOfDay.
        calendar.setTimeInMillis(0L);
        calendar.set(1, calendarDay.getYear());
        calendar.set(2, calendarDay.getMonth());
        calendar.set(5, calendarDay.getDay());
        LeaveViewModel leaveViewModel = addLeaveActivity.viewModel;
        if (leaveViewModel != null) {
            // setFromDate also resets the to-date to null, so picking a new start always requires
            // the to-date to be chosen again.
            leaveViewModel.setFromDate(calendar.getTime());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 1: {
                AddLeaveActivity addLeaveActivity = this.activity;
                Boolean bl = (Boolean) object;
                Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bl, "it");
                // A false value leaves the form untouched. Only true fills the field, moves focus
                // to the to-date and rebuilds the to-date calendar's limits.
                if (bl) {
                    TextView fromDateText = (TextInputEditText) addLeaveActivity.getCachedView(IdResources.eTxtFromDate);
                    String text;
                    if (bl) {
                        LeaveViewModel viewModel = addLeaveActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date fromDate = viewModel.fromDate;
                        // If fromDate is still null, the text becomes null, which a TextView shows
                        // as an empty field.
                        text = fromDate != null ? DateUtils.formatSlashDate(fromDate) : null;
                    } else {
                        text = "";
                    }
                    fromDateText.setText(text);
                    ((ImageView) addLeaveActivity.getCachedView(IdResources.imgEditToDate)).setEnabled(true);
                    ((MaterialCalendarView) addLeaveActivity.getCachedView(IdResources.calendarFromDate)).setVisibility(8);
                    LeaveViewModel viewModel = addLeaveActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date fromDate = viewModel.fromDate;
                    // With no fromDate, the current time is used instead, so the to-date
                    // calendar's minimum becomes today.
                    long startMillis = fromDate != null ? fromDate.getTime() : Calendar.getInstance().getTimeInMillis();
                    Date startFromDate = new Date(startMillis);
                    int calendarToDate = IdResources.calendarToDate;
                    ((MaterialCalendarView) addLeaveActivity.getCachedView(calendarToDate)).setSelectedDate((CalendarDay) null);
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) addLeaveActivity.getCachedView(calendarToDate)).state().edit();
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", Locale.getDefault()), startFromDate,
                            "SimpleDateFormat(\"yyyy\",\u2026()).format(startFromDate)");
                    // "M" gives a 1-based, unpadded month, so March is 3. This matches the month
                    // convention CalendarDay uses in a().
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", Locale.getDefault()), startFromDate,
                            "SimpleDateFormat(\"M\", Lo\u2026()).format(startFromDate)");
                    int day = ViewInflater.formatToInt(new SimpleDateFormat("dd", Locale.getDefault()), startFromDate,
                            "SimpleDateFormat(\"dd\", L\u2026()).format(startFromDate)");
                    // Example: a from-date on the 15th of the third month gives month 3 and day
                    // 15, so the minimum passed is CalendarDay.from(year, 2, 15).
                    stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, day));
                    // The new minimum only takes effect on the calendar when the state edit is
                    // committed.
                    stateBuilder.commit();
                }
                return;
            }
            default: {
                AddLeaveActivity addLeaveActivity = this.activity;
                ApiResult apiResult = (ApiResult) object;
                Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
                // Visibility 0 is VISIBLE and 8 is GONE. While loading, the submit button is gone
                // and the progress bar shows; otherwise the button comes back.
                if (apiResult.loading) {
                    ((ProgressBar) addLeaveActivity.getCachedView(IdResources.progressLeave)).setVisibility(0);
                    ((Button) addLeaveActivity.getCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) addLeaveActivity.getCachedView(IdResources.progressLeave)).setVisibility(8);
                    ((Button) addLeaveActivity.getCachedView(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError error = apiResult.error;
                // An error takes priority, so the dialog shows even if data is also present.
                // Success handling runs only when error is null and data is non-null. A result
                // with neither changes nothing beyond the visibility swap.
                if (error != null) {
                    FragmentManager fragmentManager = addLeaveActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, addLeaveActivity, null, 12);
                } else if ((JsonNode) apiResult.data != null) {
                    // Toast length 1 is Toast.LENGTH_LONG. Finishing the activity closes the form
                    // once the request has been accepted.
                    Toast.makeText(addLeaveActivity, addLeaveActivity.getString(R.string.leave_requset_sent_successfully), 1).show();
                    addLeaveActivity.finish();
                }
                return;
            }
        }
    }

    public LeaveFormListener(AddLeaveActivity addLeaveActivity, int n) {
        this.kind = n;
        this.activity = addLeaveActivity;
    }
}
