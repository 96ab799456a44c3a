/*
 * Checks the incident time and then moves the incident status forward from the incident details
 * screen. invoke reads the incident from the activity's view model and rejects a time later than
 * now with an error sheet. Otherwise it branches on the permission stage read through Coroutines.
 * Stage 0 is moved to 1, and the status is pushed only when coordinates are present. Stage -1
 * shows a completed-calls message, and any other stage pushes the status directly. Every branch
 * returns Unit, so the caller gets nothing beyond these side effects.
 */
package app.incident.details;

import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.newmhemsapp.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import app.ui.DateUtils;
import app.ui.ErrorBottomSheet;
import app.util.Coroutines;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncidentTimeCheckAction extends Lambda implements Function0 {
    public final /* synthetic */ IncidentDetailsActivity activity;

    public IncidentTimeCheckAction(IncidentDetailsActivity incidentDetailsActivity) {
        super(0);
        this.activity = incidentDetailsActivity;
    }

    @Override
    public final Object invoke() {
        boolean incidentTimeInFuture;
        IncidentDetailsViewModel incidentDetailsViewModel = this.activity.viewModel;
        // viewModel is a late-initialised property of the activity, so reading it before it is set
        // throws UninitializedPropertyAccessException, and the null assignment below never takes
        // effect.
        if (incidentDetailsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            incidentDetailsViewModel = null;
        }
        Date incidentTime = incidentDetailsViewModel.incident.getIncidentTime();
        // A missing incident time counts as not in the future, so the flow goes on to the stage
        // checks instead of stopping here.
        if (incidentTime != null) {
            int defaultValue = DateUtils.DEFAULT_VALUE;
            // Now comes from a default-locale calendar, and after() is strict, so a time equal to
            // the current instant passes. Example: an incident at 10:05 with the clock at 10:00
            // gives true, and the error sheet is shown.
            Calendar instance = Calendar.getInstance(Locale.getDefault());
            Date time = instance.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            incidentTimeInFuture = incidentTime.after(time);
        } else {
            incidentTimeInFuture = false;
        }
        if (incidentTimeInFuture) {
            String string = this.activity.getString(R.string.error_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
            String message = this.activity.getString(R.string.incident_time_greater_validation);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.incid\u2026_time_greater_validation)");
            ErrorBottomSheet errorBottomSheet = new ErrorBottomSheet(string, message, false, false, null, null, null, null, null, null, 2040);
            errorBottomSheet.show(this.activity.getSupportFragmentManager(), "ErrorBSDialog");
        } else if (Coroutines.getPermissionStage(this.activity) == 0) {
            Coroutines.setPermissionStage(this.activity, 1);
            IncidentDetailsActivity incidentDetailsActivity = this.activity;
            IncidentDetailsViewModel locationViewModel = incidentDetailsActivity.viewModel;
            if (locationViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                locationViewModel = null;
            }
            // The status is only updated once a location fix is available
            if (locationViewModel.latitude != 0.0 && locationViewModel.longitude != 0.0) {
                locationViewModel.updateIncidentStatus();
            } else {
                String locationTitle = incidentDetailsActivity.getString(R.string.location_fetching_issue_title);
                Intrinsics.checkNotNullExpressionValue(locationTitle, "getString(R.string.location_fetching_issue_title)");
                String locationMessage = incidentDetailsActivity.getString(R.string.location_fetching_issue_message);
                Intrinsics.checkNotNullExpressionValue(locationMessage, "getString(R.string.locat\u2026n_fetching_issue_message)");
                new ErrorBottomSheet(locationTitle, locationMessage, false, false, null, null, null, null, null, null, 2040)
                        .show(incidentDetailsActivity.getSupportFragmentManager(), "ErrorBSDialog");
            }
        } else if (Coroutines.getPermissionStage(this.activity) != -1) {
            IncidentDetailsViewModel statusViewModel = this.activity.viewModel;
            if (statusViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                statusViewModel = null;
            }
            statusViewModel.updateIncidentStatus();
        } else {
            String completedTitle = this.activity.getString(R.string.completed_calls);
            Intrinsics.checkNotNullExpressionValue(completedTitle, "getString(R.string.completed_calls)");
            String completedMessage = this.activity.getString(R.string.submit_closue_details_message);
            Intrinsics.checkNotNullExpressionValue(completedMessage, "getString(R.string.submit_closue_details_message)");
            ErrorBottomSheet completedBottomSheet = new ErrorBottomSheet(completedTitle, completedMessage, false, false, null, null, null, null, null, null, 2040);
            completedBottomSheet.show(this.activity.getSupportFragmentManager(), "ErrorBSDialog");
        }
        return Unit.INSTANCE;
    }
}
