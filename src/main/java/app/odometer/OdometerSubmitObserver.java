/*
 * Reacts to LiveData updates for the odometer screen, with the kind number fixed at construction
 * choosing the behavior. Kind 0 receives a Boolean and, when it is true, shows an error bottom
 * sheet quoting the allowed odometer difference from the activity's view model. Any other kind
 * receives an ApiResult from a submit call. It swaps the progress bar and submit button according
 * to the loading flag, then either shows the API error in a bottom sheet or, on success, shows a
 * toast and closes the activity.
 */
package app.odometer;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import api2.ApiError;
import api2.ApiResult;

import app.res.IdResources;
import app.ui.ErrorBottomSheet;

import com.brisazo.ambulanceapp.modules.odometer.UpdateOdometerActivity;
import com.brisazo.newmhemsapp.R;
import androidx.lifecycle.Observer;


public final class OdometerSubmitObserver implements Observer {

    public final int kind;
    public final UpdateOdometerActivity activity;

    public OdometerSubmitObserver(UpdateOdometerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // Only 0 is singled out: every other kind value, not just 1, takes the submit-result path.
        switch (this.kind) {
            case 0: {
                UpdateOdometerActivity activity = this.activity;
                Boolean exceeded = (Boolean) t;
                // A null value is treated like false, so no dialog is shown.
                if (exceeded != null && exceeded) {
                    String title = activity.getString(R.string.error_title);
                    Object[] args = new Object[1];
                    UpdateOdometerViewModel viewModel = activity.viewModel;
                    // Without a view model the format argument is null, which Java string
                    // formatting prints as the text null.
                    args[0] = viewModel != null ? Integer.valueOf(viewModel.odometerDifference) : null;
                    String message = activity.getString(R.string.max_difference_allowed, args);
                    ErrorDialogDismiss onDismiss = ErrorDialogDismiss.INSTANCE;
                    ErrorDialogCancel onCancel = ErrorDialogCancel.INSTANCE;
                    new ErrorBottomSheet(title, message, false, false, null, null, null, onDismiss, onCancel, null, 1256)
                            .show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                }
                return;
            }
            default: {
                UpdateOdometerActivity activity = this.activity;
                ApiResult result = (ApiResult) t;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. While loading, the spinner
                // replaces the submit button; otherwise the button comes back.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedViewById(IdResources.progress)).setVisibility(0);
                    ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) activity.findCachedViewById(IdResources.progress)).setVisibility(8);
                    ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError error = result.error;
                // An error takes priority over data. The views are reset to the non-loading state
                // again, so a result flagged as both loading and failed still leaves the submit
                // button usable.
                if (error != null) {
                    ((ProgressBar) activity.findCachedViewById(IdResources.progress)).setVisibility(8);
                    ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(0);
                    String title = activity.getString(R.string.error_title);
                    String message = error.message;
                    // A null error message becomes an empty dialog body.
                    String text = message == null ? "" : message;
                    new ErrorBottomSheet(title, text, false, false, null, null, null, null, null, null, 2040)
                            .show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                } else if (result.data != null) {
                    Toast.makeText(activity, activity.getString(R.string.odometer_updated_successfully), 1).show();
                    activity.finish();
                }
                return;
            }
        }
    }
}
