/*
 * Drives the expected-on-road date and time on ObdeMexRequestActivity and reports the result of
 * the submit. Picking a calendar day stores that day as the view model's startDate, clears any
 * chosen time, posts the date and attaches a time picker callback. onChanged then handles either
 * the submit ApiResult (kind 1), toggling progress, showing errors and closing the screen on
 * success, or a Boolean (any other kind) that, when true, writes the combined date and time into
 * the field. Picking a new day always discards the time chosen for the previous one.
 */
package app.obdemex;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.domain.JsonNode;
import app.res.IdResources;
import app.ui.DateUtils;





import java.util.Calendar;
import java.util.Date;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.jvm.internal.Intrinsics;

public final class ObdeMexRequestUiListener implements OnDateSelectedListener, Observer {

    /**
     * Selects the onChanged branch; onDateSelected ignores it.
     */
    public final int kind;
    public final ObdeMexRequestActivity activity;

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        ObdeMexRequestActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(widget, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(date, "date");
        // Starting from epoch time instead of the current time means only year, month and day
        // change below, and the time of day stays at the epoch's local time, which is midnight in
        // a UTC zone and 05:30 in a UTC+5:30 zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(0L);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; picking the 14th of a month
        // in 2024 sets YEAR to 2024 and DAY_OF_MONTH to 14.
        calendar.set(1, date.getYear());
        // CalendarDay months count from 0, like Calendar's: March is 2.
        calendar.set(2, date.getMonth());
        calendar.set(5, date.getDay());
        ObdeMexRequestViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The same Date is stored as startDate and posted, so observers of dateLive see exactly
        // the stored value.
        Date date2 = viewModel.startDate = calendar.getTime();
        // postValue hands the value to the main thread later, so observers run after this method
        // has returned.
        viewModel.dateLive.postValue(date2);
        // Clearing endDate and selectedDate drops any time picked for an earlier day, and
        // updateSubmitEnabled is called after the clearing so it sees the new state.
        viewModel.endDate = null;
        viewModel.selectedDate = null;
        viewModel.updateSubmitEnabled();
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setListener(new TimePickerCallback(activity));
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                ObdeMexRequestActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While loading, the progress bar replaces the submit button, which is GONE and so
                // cannot be pressed again; otherwise the button comes back.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(0);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(8);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError error = result.error;
                // An error alone shows the dialog and keeps the screen open.
                if (error != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, context, null, 12);
                }
                // Any non-null data counts as success: a long toast names the tyre life
                // maintenance request, then the screen finishes.
                if (result.data != null) {
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Toast.makeText(context,
                            activity.getString(R.string.on_road_off_road_request_sent,
                            activity.getString(R.string.tyre_life_maintenance)), 1).show();
                    activity.finish();
                }
                return;
            }
            default: {
                ObdeMexRequestActivity activity = this.activity;
                Boolean isTimeSet = (Boolean) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Boolean throws here, so this branch needs a definite true or false.
                Intrinsics.checkNotNullExpressionValue(isTimeSet, "it");
                // false leaves the picker, its button and the field as they are.
                if (isTimeSet) {
                    ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(8);
                    ((MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(8);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);
                    StringBuilder builder = new StringBuilder();
                    ObdeMexRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date startDate = viewModel.startDate;
                    // The field text is built from startDate in slash form and endDate in the
                    // locale's time format, joined by a single space.
                    StringBuilder dateText = builder.append(startDate != null ? DateUtils.formatSlashDate(startDate) : null).append(' ');
                    ObdeMexRequestViewModel currentViewModel = activity.viewModel;
                    if (currentViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date endDate = currentViewModel.endDate;
                    view.setText(dateText.append(endDate != null ? DateUtils.formatTimeLocale(endDate) : null).toString());
                    ((TextInputLayout) activity.findCachedView(IdResources.tilExpectedOnRoadDateTime)).setError(null);
                }
                return;
            }
        }
    }

    public ObdeMexRequestUiListener(ObdeMexRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
