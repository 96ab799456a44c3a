/*
 * Reacts to changes in values the incident closure screen observes, with one class serving several
 * observers: the branch passed to the constructor decides what kind of value onChanged expects and
 * how it updates the activity's views and view model. Branch 0 takes an ApiResult with the allowed
 * odometer difference, stores it as the view model's windowSize and shows it. Branch 1 takes an
 * ApiResult with the previous end odometer and fills the previous-odometer field from baseIndex.
 * Any other branch takes a Boolean and, when it is true, shows an error sheet built from the
 * windowSize that branch 0 last stored.
 */
package app.incident.closure;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.incident.closure.OnSceneIncidentClosureActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;

public final  class IncidentClosureObserver implements Observer {
    public final OnSceneIncidentClosureActivity activity;
    // Selects which of the activity's observed values this instance handles
    public final int branch;

    public IncidentClosureObserver(OnSceneIncidentClosureActivity activity, int branch) {
        super();
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        // Each case casts t to the type it expects, so registering an instance on a value of the
        // wrong type throws ClassCastException.
        switch (branch) {
            case 0:
                JsonObject jsonObject;
                ApiResult it = (ApiResult)t;
                if (it.error != null) {
                    ApiErrorMessagesKt.showErrorDialog(it.error, activity.getSupportFragmentManager(), activity, "", "");
                } else {
                    // A null payload, or an element that is not a JSON object such as an array,
                    // skips every view update below.
                    JsonElement data = it.data == null ? null : ((JsonNode) it.data).element;
                    if (data instanceof JsonObject) {

                        jsonObject = data.getAsJsonObject();
                        OnSceneIncidentClosureViewModel odometerReadings = activity.viewModel;
                        if (odometerReadings != null) {
                            JsonElement maxDifference = jsonObject.get("odometerDfferance");
                            // A missing odometerDfferance key stores 0, so the label then reads a
                            // limit of 0. With a null viewModel nothing is stored and the label is
                            // formatted with a null argument.
                            odometerReadings.windowSize = maxDifference != null ? maxDifference.getAsInt() : 0;
                        }

                        TextView txtMaxAllowedValue= (TextView) activity.findCachedView(IdResources.txtMaxAllowedValue);
                        txtMaxAllowedValue.setText(activity.getString(
                                R.string.max_difference_allowed,
                                activity.viewModel != null ? Integer.valueOf(activity.viewModel.windowSize) : null));
                    }
                }
                break;


            case 1:
                it = (ApiResult)t;
                // 0 is View.VISIBLE and 8 is View.GONE, so only one of the progress bar and the
                // main layout shows at a time.
                if(it.loading){
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(0);
                    ((LinearLayout) activity.findCachedView(IdResources.baseLayout)).setVisibility(8);

                }else{
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(8);
                    ((LinearLayout) activity.findCachedView(IdResources.baseLayout)).setVisibility(0);
                }
                // An error overrides the loading toggle above and always brings the layout back
                // before the error sheet opens.
                if (it.error != null) {
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(8);
                    ((LinearLayout) activity.findCachedView(IdResources.baseLayout)).setVisibility(0);
                    String title = activity.getString(R.string.error_title);
                    String message = it.error.message;
                    if(message==null)
                        message = "";
                    (new ErrorBottomSheet( title, message, false, false, null, null, null, null, null, null,2040)).show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                } else {
                    JsonElement data = it.data == null ? null : ((JsonNode) it.data).element;
                    if (data instanceof JsonObject) {
                        jsonObject = data.getAsJsonObject();
                        OnSceneIncidentClosureViewModel odometerReadings = activity.viewModel;
                        boolean hasEndOdometer = false;
                        if (odometerReadings != null) {
                            // If "endOdometer" is "12345", baseIndex becomes 12345 and the field
                            // shows "12345". On any failure baseIndex keeps its earlier value, and
                            // only hasEndOdometer records that this response had none.
                            try {
                                String endOdometer = jsonObject.get("endOdometer").getAsString();
                                odometerReadings.baseIndex = Integer.parseInt(endOdometer);
                                hasEndOdometer = true;
                            } catch (RuntimeException e) {
                                // A missing, null or non-integer value leaves the field empty.
                            }
                        }

                        EditText etxtPreviousOdometer = (EditText) activity.findCachedView(IdResources.etxtPreviousOdometer);
                        OnSceneIncidentClosureViewModel readings = activity.viewModel;
                        String previousOdometer = readings != null ? Integer.valueOf(readings.baseIndex).toString() : null;
                        // Without this reset, a stale baseIndex from an earlier response would be
                        // shown. setText(null) clears the field, which also happens when the view
                        // model is null.
                        if (!hasEndOdometer) previousOdometer = null;
                        etxtPreviousOdometer.setText(previousOdometer);
                    }
                }
                break;

            default:
                Boolean boolValue = (Boolean)t;
                // A null or false value shows nothing. The message reuses the windowSize stored by
                // branch 0, for example 50 if the last response had odometerDfferance 50.
                if (boolValue != null && boolValue) {
                    String title = activity.getString(R.string.error_title);
                    String message = activity.getString(
                            R.string.max_difference_allowed,
                            activity.viewModel != null ? Integer.valueOf(activity.viewModel.windowSize) : null);

                    (new ErrorBottomSheet(
                            title,

                            message,false,false,null,null
                            ,null,UnitAction.INSTANCE,UnitAction.INSTANCE,null,1256
                    )).show(activity.getSupportFragmentManager(), "ErrorBSDialog");
                }
                break;
        }

    }
}
