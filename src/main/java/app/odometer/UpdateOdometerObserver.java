/*
 * Applies odometer-screen LiveData updates to the views of UpdateOdometerActivity, with the kind
 * number set at construction choosing one of three handlers. Kind 0 takes a Boolean validity flag
 * and shows or hides the end-odometer error text. Kind 1 takes an ApiResult holding a JsonNode and
 * toggles the progress bar and submit button. On success it copies endOdometer from the response
 * into the view model's previousOdometer, then shows that value. Other kinds enable or disable the
 * submit button. The activity's viewModel field is read on each update and may be null.
 */
package app.odometer;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import api2.ApiError;
import api2.ApiResult;

import app.res.IdResources;
import app.ui.ErrorBottomSheet;

import com.brisazo.ambulanceapp.modules.odometer.UpdateOdometerActivity;
import com.brisazo.newmhemsapp.R;
import androidx.lifecycle.Observer;
import app.domain.JsonNode;
import com.google.gson.JsonObject;



public final class UpdateOdometerObserver implements Observer {

    public final int kind;
    public final UpdateOdometerActivity activity;

    public UpdateOdometerObserver(UpdateOdometerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                UpdateOdometerActivity activity = this.activity;
                Boolean valid = (Boolean) t;
                // A null value leaves the error text untouched. True hides it; false shows it with
                // the select-valid-end-odometer message.
                if (valid != null) {
                    if (valid) {
                        ((TextView) activity.findCachedViewById(IdResources.txtOdometerError)).setVisibility(8);
                    } else {
                        int txtOdometerError = IdResources.txtOdometerError;
                        ((TextView) activity.findCachedViewById(txtOdometerError)).setVisibility(0);
                        ((TextView) activity.findCachedViewById(txtOdometerError))
                                .setText(activity.getString(R.string.select_valid_end_odometer));
                    }
                }
                return;
            }
            case 1: {
                UpdateOdometerActivity activity = this.activity;
                ApiResult result = (ApiResult) t;
                // 0 is View.VISIBLE and 8 is View.GONE, so the spinner stands in for the submit
                // button only while loading.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedViewById(IdResources.progress)).setVisibility(0);
                    ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) activity.findCachedViewById(IdResources.progress)).setVisibility(8);
                    ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError error = result.error;
                if (error != null) {
                    String title = activity.getString(R.string.error_title);
                    String message = error.message;
                    // A null error message is shown as an empty string.
                    String text = message == null ? "" : message;
                    new ErrorBottomSheet(title, text, false, false, null, null, null, null, null, null, 2040)
                            .show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    JsonNode data = (JsonNode) result.data;
                    // Only a JSON object payload is used. A null body or a non-object element
                    // leaves the previous-odometer field unchanged.
                    if (data != null && data.element instanceof JsonObject) {
                        UpdateOdometerViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            // A missing or null endOdometer leaves previousOdometer as it is.
                            if (data.get("endOdometer") != null && !data.get("endOdometer").element.isJsonNull()) {
                                // Integer.parseInt throws NumberFormatException if the value is
                                // not a plain decimal integer, for example "1234.5".
                                String endOdometer = data.get("endOdometer").asString();
                                viewModel.previousOdometer = Integer.parseInt(endOdometer);
                            }
                        }
                        // The field is refreshed even when endOdometer was missing, so it shows
                        // the view model's existing previousOdometer, which starts at 0. With no
                        // view model the text is set to null.
                        TextView view = (EditText) activity.findCachedViewById(IdResources.etxtPreviousOdometer);
                        UpdateOdometerViewModel viewModel1 = activity.viewModel;
                        view.setText(viewModel1 != null ? Integer.valueOf(viewModel1.previousOdometer).toString() : null);
                    }
                }
                return;
            }
            // Any kind other than 0 or 1 lands here.
            default: {
                UpdateOdometerActivity activity = this.activity;
                Boolean enabled = (Boolean) t;
                ((Button) activity.findCachedViewById(IdResources.btnSubmit)).setEnabled(enabled);
                return;
            }
        }
    }
}
