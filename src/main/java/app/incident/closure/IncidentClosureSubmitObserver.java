/*
 * Handles the incident closure screen's submit flow, with the constructor's branch choosing what
 * onChanged expects. Branch 0 takes the submit ApiResult: while loading it hides the submit button
 * behind the progress bar, it reports any error, and on a non-null payload it opens
 * IncidentCompletedActivity. Branch 1 takes a Boolean odometer check and shows or hides its error
 * text. Any other branch hands a Boolean to PreferenceUtils together with the submit button.
 */
package app.incident.closure;

import android.content.Intent;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.brisazo.ambulanceapp.modules.incident.closure.OnSceneIncidentClosureActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity;
import com.brisazo.newmhemsapp.R;

import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.res.IdResources;
import util.PreferenceUtils;

public final  class IncidentClosureSubmitObserver implements Observer {
    public final OnSceneIncidentClosureActivity activity;
    // Selects which of the activity's observed values this instance handles
    public final int branch;


    public IncidentClosureSubmitObserver(OnSceneIncidentClosureActivity activity, int branch) {
        super();
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (branch) {
            case 0:
                ApiResult result = (ApiResult)t;
                // The submit button is GONE while a submission is loading, so it cannot be pressed
                // again until the result arrives.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(0);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(8);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }

                if (result.error != null) {
                    // This passes the application context and the error's own message, with an
                    // empty string when the message is null.
                    ApiErrorMessagesKt.showErrorDialog(result.error, activity.getSupportFragmentManager(), activity.getApplicationContext(), "", result.error.message == null ? "" : result.error.message);
                } else {
                    JsonElement data = result.data == null ? null : ((JsonNode) result.data).element;
                    // Any non-null element counts as success, even an empty object. A null payload
                    // with no error leaves the screen unchanged.
                    if (data != null) {
                        Intent intent = new Intent(activity, IncidentCompletedActivity.class);
                        intent.setFlags(268468224);
                        activity.startActivity(intent);

                        return;
                    }

                }
                break;
            case 1:
                Boolean value = (Boolean)t;
                // A null value leaves the error text in whatever state it already had.
                if (value != null) {
                    if ((boolean)value) {
                        ((TextView) activity.findCachedView(IdResources.txtOdometerError)).setVisibility(8);
                    } else {
                        ((TextView) activity.findCachedView(IdResources.txtOdometerError)).setVisibility(0);
                        ((TextView) activity.findCachedView(IdResources.txtOdometerError)).setText(activity.getString(R.string.select_valid_end_odometer));
                    }
                }
                break;



            default:
                Boolean boolValue = (Boolean)t;
                PreferenceUtils.setButtonEnabled(boolValue, "it", (Button)activity.findCachedView(IdResources.btnSubmit));
                break;
        }

    }
}
