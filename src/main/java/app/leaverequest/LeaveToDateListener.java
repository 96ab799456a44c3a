/*
 * Handles the to-date side of the leave form. A picked calendar day becomes a Date that is stored
 * through LeaveViewModel.setToDate. With kind 1, a true Boolean fills the to-date field, hides its
 * calendar and clears the field's error. A false one empties the field and shows a "Select to
 * date" error instead. Any other kind passes its Boolean on to set whether the submit button is
 * enabled.
 */
package app.leaverequest;

import util.PreferenceUtils;

import android.widget.Button;
import android.widget.TextView;

import app.ui.DateUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.leave.request.AddLeaveActivity;

import java.util.Calendar;
import java.util.Date;




import app.res.IdResources;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveToDateListener implements OnDateSelectedListener, Observer {
    // 1: reacts to the to-date being set; any other value: toggles the submit button
    public final int kind;
    public final AddLeaveActivity activity;

    @Override
    public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        AddLeaveActivity addLeaveActivity = this.activity;
        Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
        Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(calendarDay, "date");
        // As with the from-date, epoch 0 is the base. Year, 0-based month and day of month
        // (Calendar fields 1, 2 and 5) are then copied from the picked day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0L);
        calendar.set(1, calendarDay.getYear());
        calendar.set(2, calendarDay.getMonth());
        calendar.set(5, calendarDay.getDay());
        LeaveViewModel leaveViewModel = addLeaveActivity.viewModel;
        if (leaveViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // setToDate normalizes the date through DateUtils.endOfDay. It then posts toDateValid,
        // toDateSet and datesValid, so one pick can update several observers.
        leaveViewModel.setToDate(calendar.getTime());
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 1: {
                AddLeaveActivity addLeaveActivity = this.activity;
                Boolean bl = (Boolean) object;
                Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(bl, "it");
                boolean isSet = bl;
                // The text stays empty unless the flag is true. When the flag is true but toDate
                // is null, it becomes null, which the text view also shows as empty.
                String text = "";
                // A false value clears the field and raises the error. False is what toDateSet
                // receives whenever setToDate gets null, as it does from setFromDate.
                if (isSet) {
                    TextView toDateText = (TextInputEditText) addLeaveActivity.getCachedView(IdResources.eTxtToDate);
                    if (bl) {
                        LeaveViewModel viewModel = addLeaveActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Date toDate = viewModel.toDate;
                        text = toDate != null ? DateUtils.formatSlashDate(toDate) : null;
                    }
                    toDateText.setText(text);
                    ((MaterialCalendarView) addLeaveActivity.getCachedView(IdResources.calendarToDate)).setVisibility(8);
                    LeaveViewModel viewModel = addLeaveActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date toDate = viewModel.toDate;
                    // With no toDate, the current time stands in, mirroring the from-date
                    // fallback.
                    long toDateMillis = toDate != null ? toDate.getTime() : Calendar.getInstance().getTimeInMillis();
                    new Date(toDateMillis);
                    ((TextInputLayout) addLeaveActivity.getCachedView(IdResources.tilToDate)).setError(null);
                } else {
                    ((TextInputEditText) addLeaveActivity.getCachedView(IdResources.eTxtToDate)).setText("");
                    ((TextInputLayout) addLeaveActivity.getCachedView(IdResources.tilToDate)).setError("Select to date");
                }
                return;
            }
            default: {
                AddLeaveActivity addLeaveActivity = this.activity;
                Boolean bl = (Boolean) object;
                Intrinsics.checkNotNullParameter(addLeaveActivity, "this$0");
                // The Boolean is handed, together with the submit button, to
                // PreferenceUtils.setButtonEnabled, which applies the enabled state to the button.
                PreferenceUtils.setButtonEnabled(bl, "it", (Button) addLeaveActivity.getCachedView(IdResources.btnSubmit));
                return;
            }
        }
    }

    public LeaveToDateListener(AddLeaveActivity addLeaveActivity, int n) {
        this.kind = n;
        this.activity = addLeaveActivity;
    }
}
