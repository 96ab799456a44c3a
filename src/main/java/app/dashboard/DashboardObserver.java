/*
 * Applies each dashboard result either to the activity or to the generalPref preferences,
 * depending on kind. The odometer and DID kinds only store values that other screens read. Kind 1
 * drives the assigned-calls list and its heading. A null emission is ignored, and preference
 * writes use apply, so they reach disk asynchronously.
 */
package app.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.calbetra.recyclerextended.RecyclerViewExtended;

import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.domain.JsonNode;
import app.model.DidNumber;
import app.model.IncidentDetails;
import app.res.IdResources;

/**
 * Observes the dashboard's results, picked by kind: 0 the odometer difference, 1 the assigned
 * calls, any other kind the control desk's DID numbers.
 */
public final class DashboardObserver implements Observer<Object> {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardObserver(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ApiResult result = (ApiResult) value;
        // A null emission is skipped before any cast of its fields.
        if (result == null) {
            return;
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences("generalPref", Context.MODE_PRIVATE).edit();
        switch (kind) {
            case 0: {
                // The allowed odometer difference is kept for the odometer and fuel forms.
                JsonNode data = (JsonNode) result.data;
                // A result with no data, or with no odometerDifference field, stores nothing and
                // keeps the earlier value.
                JsonNode difference = data != null ? data.get("odometerDifference") : null;
                if (difference != null) {
                    editor.putInt("odometerDifference", difference.asInt()).apply();
                }
                return;
            }
            case 1: {
                // A loading emission only shows the spinner and returns, so the rest of this case
                // runs only on a finished result.
                RecyclerViewExtended list = activity.findViewById(IdResources.recDashAssignedCall);
                if (result.loading) {
                    list.showLoading();
                    return;
                }
                list.hideLoading();
                ApiError error = result.error;
                if (error != null) {
                    // A list shown by an earlier load stays; a first load shows the error view.
                    if (list.getAdapter() == null) {
                        list.showError();
                    }
                    // Only a 401 shows a dialog; other errors show only on the list.
                    if (error.code == 401) {
                        ApiErrorMessagesKt.showErrorDialog(error, activity.getSupportFragmentManager(), activity, "", "");
                    }
                    return;
                }
                List<IncidentDetails> calls = (List<IncidentDetails>) result.data;
                if (calls != null) {
                    // The heading hides when there are zero calls, but the empty list is still
                    // attached so earlier rows are cleared.
                    activity.findViewById(IdResources.txtAssignedCalls).setVisibility(calls.isEmpty() ? View.GONE : View.VISIBLE);
                    activity.assignedCallsAdapter.incidents = calls;
                    activity.assignedCallsAdapter.notifyDataSetChanged();
                    list.setAdapter(activity.assignedCallsAdapter);
                }
                return;
            }
            // Every kind other than 0 and 1 lands here, and its data is cast to DidNumber.
            default: {
                // The numbers that CallDialogHelper offers for calling the control desk.
                DidNumber numbers = (DidNumber) result.data;
                if (numbers != null) {
                    // The three numbers are written in one apply, so they are stored together or
                    // not at all.
                    editor.putString("dco_caller_number", numbers.getDco())
                            .putString("ercp_number", numbers.getErcp())
                            .putString("Operational_desk", numbers.getOperationManager())
                            .apply();
                }
                return;
            }
        }
    }
}
