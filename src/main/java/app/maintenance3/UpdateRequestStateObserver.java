/*
 * Reacts to two ApiResult streams of the update-maintenance screen, with the stream chosen by
 * branch. Branch 0 handles a response carrying endOdometer: on error it shows a dialog, and
 * otherwise it copies the value into the previous-odometer field and the view model. That view
 * model value is what the odometer and submit checks compare against. Any other branch handles the
 * rerequest result. It swaps the progress bar and submit button by loading state, shows any error,
 * and on data shows a toast naming the request type before finishing the activity.
 */
package app.maintenance3;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.maintenance.updateRequest.UpdateMaintenanceRequestActivity;
import com.brisazo.newmhemsapp.R;

import app.model.OffRoadStatusModel;
import app.res.IdResources;
import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateRequestStateObserver implements Observer {
    // Selects which of the observer bodies below handles the change
    public final int branch;
    public final UpdateMaintenanceRequestActivity activity;

    public UpdateRequestStateObserver(UpdateMaintenanceRequestActivity activity, int branch) {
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
                ApiError error = result.error;
                // An error takes priority, so the data is not read when an error is present.
                if (error != null) {
                    UpdateMaintenanceRequestActivity context = activity.context;
                    if (context == null) {
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(error, activity.getSupportFragmentManager(), context, "", "");
                } else {
                    JsonNode node = (JsonNode) result.data;
                    JsonElement data = node != null ? node.element : null;
                    // Only a JSON object is read. An array, a primitive or a missing node leaves
                    // the previous odometer unchanged.
                    if ((data != null) && (data instanceof JsonObject)) {
                        JsonElement endOdometer = data.getAsJsonObject().get("endOdometer");
                        String previousOdometer;
                        // getAsString turns a number into text, so {"endOdometer": 1200} yields
                        // "1200". A missing or JSON-null value becomes an empty string, which the
                        // view model treats as having no previous reading, so submit stays
                        // disabled.
                        if (endOdometer != null && !endOdometer.isJsonNull()) {
                            previousOdometer = endOdometer.getAsString();
                        } else {
                            previousOdometer = null;
                        }
                        if (previousOdometer == null) {
                            previousOdometer = "";
                        }

                        ((TextInputEditText) activity.findCachedView(IdResources.etxtPreviousOdometer)).setText(previousOdometer);
                        UpdateMaintenanceRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            throw null;
                        }
                        // Only the field is assigned here and updateSubmitState is not called, so
                        // the submit state is recomputed on the next input instead.
                        viewModel.previousOdometer = previousOdometer;
                    }
                }
                return;
            }
            default: {
                UpdateMaintenanceRequestActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                int defaultRequestId = UpdateMaintenanceRequestActivity.DEFAULT_REQUEST_ID;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the progress bar takes the
                // submit button's place while loading and they swap back afterwards.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(0);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progressDetails)).setVisibility(8);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }

                // Errors are handled after the visibility swap, so a failed result still brings
                // the submit button back.
                ApiError error = result.error;
                if (error != null) {
                    UpdateMaintenanceRequestActivity context = activity.context;
                    if (context == null) {
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog(error, activity.getSupportFragmentManager(), context, "", "");
                } else if (((JsonElement) result.data) != null) {
                    UpdateMaintenanceRequestViewModel viewModel = activity.viewModel;
                    if (viewModel != null) {
                        OffRoadStatusModel.ServerStatus requestType = viewModel.requestType;
                        UpdateMaintenanceRequestActivity context;
                        // A null request type skips the toast but still finishes the activity.
                        if (requestType != null) {
                            // Each case formats the same rerequest message with a label for its
                            // maintenance type.
                            switch (requestType) {
                                case TYRE_LIFE:
                                    context = activity.context;
                                    if (context != null) {
                                        Toast.makeText(context, activity.getString(R.string.on_road_off_road_rerequest_sent, activity.getString(R.string.tyre_life_maintenance)), Toast.LENGTH_LONG).show();
                                        break;
                                    } else {
                                        throw null;
                                    }
                                case ACCIDENTAL:
                                    context = activity.context;
                                    if (context != null) {
                                        Toast.makeText(context, activity.getString(R.string.on_road_off_road_rerequest_sent, activity.getString(R.string.accidental_maintenance)), Toast.LENGTH_LONG).show();
                                        break;
                                    } else {
                                        throw null;
                                    }
                                case OFF_ROAD_ON_ROAD:
                                    context = activity.context;
                                    if (context != null) {
                                        Toast.makeText(context, activity.getString(R.string.on_road_off_road_rerequest_sent, activity.getString(R.string.off_road_maintenance)), Toast.LENGTH_LONG).show();
                                        break;
                                    } else {
                                        throw null;
                                    }
                                case PREVENTIVE:
                                    context = activity.context;
                                    if (context != null) {
                                        Toast.makeText(context, activity.getString(R.string.on_road_off_road_rerequest_sent, activity.getString(R.string.preventive_maintenance)), Toast.LENGTH_LONG).show();
                                        break;
                                    } else {
                                        throw null;
                                    }
                                case BREAKDOWN:
                                    context = activity.context;
                                    if (context != null) {
                                        Toast.makeText(context, activity.getString(R.string.on_road_off_road_rerequest_sent, activity.getString(R.string.breakdown_maintenance)), Toast.LENGTH_LONG).show();
                                        break;
                                    } else {
                                        throw null;
                                    }
                                // Any other request type gets no toast but still finishes.
                                default:
                                    break;
                            }
                        }

                        // Closes the screen after success. A toast that has already been shown
                        // stays visible for its full length.
                        activity.finish();

                    } else {
                        throw null;
                    }
                }
                return;
            }
        }
    }

}
