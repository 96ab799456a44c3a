/*
 * Observes LiveData for the request details screen, with the branch number fixing which stream it
 * expects. Branch 0 takes ApiResult values and swaps the progress bar and submit button by the
 * loading flag. On failure it shows an error dialog, and on a non-null response it opens the
 * maintenance request list. Any other branch takes the expected date. A date switches the form
 * from calendar to time picker and prompts with that date, and null empties the field.
 */
package app.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity;
import com.brisazo.ambulanceapp.modules.maintenance.requestList.MaintenanceRequestListOtherActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.res.IdResources;
import app.ui.DateUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDetailsObserver implements Observer {
    /**
     * Branch 0 casts updates to ApiResult and any other value casts them to Date, so each instance
     * must be registered on a LiveData of the matching type.
     */
    public final int branch;
    public final RequestDetailsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Unit unit = null;
        switch (this.branch) {
            case 0: {
                RequestDetailsActivity activity = this.activity;
                ApiResult result = (ApiResult) obj;
                int initialState = RequestDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The progress bar and submit button are kept in opposite states, so the submit
                // button is hidden while a request is loading.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(View.GONE);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }
                ApiError apiError = result.error;
                // Error is checked before data, so a result carrying both shows the dialog and
                // does not navigate.
                if (apiError != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // The activity's context field must be set before an error arrives, or this
                    // throws.
                    RequestDetailsActivity context = activity.context;
                    if (context != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiError, fragmentManager, context, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else if (((JsonNode) result.data) != null) {
                    Intent intent = new Intent(activity, MaintenanceRequestListOtherActivity.class);
                    RequestDetailsViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The list screen receives the request type under "maintenanceFor", read from
                    // the view model at the moment of navigation.
                    intent.putExtra("maintenanceFor", viewModel.requestType);
                    // FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(67108864);
                    // With clear-top, if a list activity already exists in the task, it is brought
                    // forward and the activities above it, this screen included, are closed.
                    activity.startActivity(intent);
                    return;
                } else {
                    return;
                }
            }
            default: {
                RequestDetailsActivity activity = this.activity;
                Date date = (Date) obj;
                int initialState = RequestDetailsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A non-null date shows the time picker and its button and hides the calendar. It
                // then fills the field with select_calendar_time, using the slash-formatted date
                // followed by one space.
                if (date != null) {
                    ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(View.VISIBLE);
                    ((MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(View.VISIBLE);
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(View.GONE);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime)).setText(activity.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(date) + " "));
                    // unit acts as a flag: it is set only for a non-null date, so the check below
                    // clears the field when the date is null.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime)).setText("");
                    return;
                }
                return;
            }
        }
    }

    public RequestDetailsObserver(RequestDetailsActivity activity, int i) {
        this.branch = i;
        this.activity = activity;
    }
}
