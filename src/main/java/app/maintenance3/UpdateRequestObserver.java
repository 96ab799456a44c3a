/*
 * Handles LiveData changes for the update-maintenance screen, with one instance per branch value.
 * Branch 0 takes a remark-list ApiResult: it shows any error in a dialog and stores any list in
 * the view model. Branch 1 takes odometer validity and sets or clears the error on the
 * current-odometer layout. Any other value passes the submit-enabled flag on to the submit button.
 */
package app.maintenance3;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import app.res.IdResources;
import util.PreferenceUtils;
import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRequestObserver implements Observer {
    // Selects which of the observer bodies below handles the change
    public final int branch;
    public final UpdateMaintenanceRequestActivity activity;

    public UpdateRequestObserver(UpdateMaintenanceRequestActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0: {
                UpdateMaintenanceRequestActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                int defaultRequestId = UpdateMaintenanceRequestActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An error and data are checked separately. A result carrying both shows the
                // dialog and still stores the list.
                if (result != null) {
                    ApiError error = result.error;
                    if (error != null) {
                        ApiErrorMessagesKt.showErrorDialog(error, activity.getSupportFragmentManager(), activity, "", "");
                    }
                }
                if (result != null) {
                    List remarks = (List) result.data;
                    if (remarks != null) {
                        UpdateMaintenanceRequestViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            // The previous list is replaced, not merged with the new one.
                            viewModel.standardRemarks = (ArrayList) remarks;
                        } else {
                            throw null;
                        }
                    }
                }
                return;
            }
            case 1: {
                UpdateMaintenanceRequestActivity activity = this.activity;
                Boolean valid = (Boolean) value;
                int defaultRequestId = UpdateMaintenanceRequestActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null value leaves the layout's error unchanged.
                if (valid != null) {
                    TextInputLayout layout;
                    String error = null;
                    if (valid) {
                        layout = (TextInputLayout) activity.findCachedView(IdResources.tilCurrentOdometer);
                    } else {
                        layout = (TextInputLayout) activity.findCachedView(IdResources.tilCurrentOdometer);
                        error = activity.getString(R.string.select_valid_current_odometer);
                    }
                    // Passing null to setError clears any earlier message, so a valid reading
                    // removes the error.
                    layout.setError(error);
                }
                return;
            }
            // Covers every branch value other than 0 and 1.
            default: {
                UpdateMaintenanceRequestActivity activity = this.activity;
                Boolean enabled = (Boolean) value;
                int defaultRequestId = UpdateMaintenanceRequestActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The Boolean is passed through unchecked, so a null value reaches
                // setButtonEnabled as null.
                PreferenceUtils.setButtonEnabled(enabled, "it", (Button) activity.findCachedView(IdResources.btnSubmit));
                return;
            }
        }
    }
}
