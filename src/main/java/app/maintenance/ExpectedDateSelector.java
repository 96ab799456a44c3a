package app.maintenance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Calendar;
import java.util.Date;

import util.PreferenceUtils;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as the calendar's date listener and as an observer. When observing, branch 1 handles the
 * Boolean that marks date and time as ready; any other branch mirrors a Boolean onto the submit
 * button.
 */
public final class ExpectedDateSelector implements OnDateSelectedListener, Observer {
    public final int branch;
    public final RequestDetailsActivity activity;

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        RequestDetailsActivity activity = this.activity;
        int initialState = RequestDetailsActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(widget, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar calendar = Calendar.getInstance();
        // Starting from the epoch keeps the current clock time and milliseconds out of the result.
        // The time-of-day fields keep the epoch's value in the default zone, so only the date part
        // counts until a time is copied in.
        calendar.setTimeInMillis(0L);
        calendar.set(Calendar.YEAR, date.calendar.year);
        // date.calendar.month is one-based and Calendar months are zero-based. For example, 3
        // becomes 2, which is Calendar.MARCH.
        calendar.set(Calendar.MONTH, date.calendar.month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, date.calendar.day);
        RequestDetailsViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Date time = calendar.getTime();
        // A new date drops any earlier time and combined date-time, so a stale time never pairs
        // with it. Submit availability is then re-evaluated.
        viewModel.selectedDate = time;
        // Observers of expectedDate react to the new date.
        viewModel.expectedDate.setValue(time);
        viewModel.selectedTime = null;
        viewModel.selectedDateTime = null;
        viewModel.updateSubmitEnabled();
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setListener(new ExpectedTimeListener(activity));
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.branch) {
            case 1: {
                RequestDetailsActivity activity = this.activity;
                Boolean ready = (Boolean) obj;
                int initialState = RequestDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // areEqual treats a null value like false, so only an explicit TRUE fills the
                // field and hides the time controls.
                if (Intrinsics.areEqual(ready, Boolean.TRUE)) {
                    ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(View.GONE);
                    ((MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(View.GONE);
                    TextView dateTimeField = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);
                    StringBuilder sb = new StringBuilder();
                    RequestDetailsViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date date = viewModel.selectedDate;
                    // A missing date or time makes StringBuilder append the text "null" in its
                    // place.
                    StringBuilder builder = sb.append(date != null ? DateUtils.formatSlashDate(date) : null).append(' ');
                    RequestDetailsViewModel timeViewModel = activity.viewModel;
                    if (timeViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date time = timeViewModel.selectedTime;
                    dateTimeField.setText(builder.append(time != null ? DateUtils.formatTimeLocale(time) : null).toString());
                    ((TextInputLayout) activity.findCachedView(IdResources.tilExpectedOnRoadDateTime)).setError(null);
                    return;
                }
                return;
            }
            default: {
                RequestDetailsActivity activity = this.activity;
                Boolean it = (Boolean) obj;
                int initialState = RequestDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Boolean is passed with the name "it" for the null check inside
                // setButtonEnabled.
                PreferenceUtils.setButtonEnabled(it, "it", (Button) activity.findCachedView(IdResources.btnSubmit));
                return;
            }
        }
    }

    /**
     * i chooses which onChanged branch runs for the life of this instance.
     */
    public ExpectedDateSelector(RequestDetailsActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }
}
