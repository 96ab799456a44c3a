/*
 * Handles a tap on one row of the incident list and routes it by call type and status. Call type 2
 * sets the on-scene flag and targets OnSceneIncidentDetailsActivity; any other type clears the
 * flag and targets IncidentDetailsActivity. A call that is neither Pending nor In-progress opens
 * with fromCompleted true and the incident attached. An In-progress call, or an accepted Pending
 * call, saves its incident id and opens with fromCompleted false. Any other Pending call shows an
 * error sheet instead of a screen.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;

import app.calendar.DateConstants;
import app.model.ServerModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ErrorBottomSheet;
import app.util.Coroutines;

/**
 * One instance is built for each bound row. It captures the adapter and the row index, and the
 * incident is looked up when the row is tapped.
 */
public final class IncidentItemClickListener implements View.OnClickListener {
    public final IncidentListAdapter adapter;
    /**
     * This index into adapter.incidents is fixed when the listener is built, but the list is read
     * at tap time. The list must still hold the intended incident at this index, and an index past
     * its end throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Used to start activities and load strings. The holder's item view context is used
     * separately, to save the incident id and to find the activity.
     */
    public final Context context;
    public final IncidentListAdapter.IncidentViewHolder holder;

    public IncidentItemClickListener(IncidentListAdapter incidentListAdapter, int i, Context context, IncidentListAdapter.IncidentViewHolder incidentViewHolder) {
        this.adapter = incidentListAdapter;
        this.position = i;
        this.context = context;
        this.holder = incidentViewHolder;
    }

    @Override
    public final void onClick(View view) {
        IncidentListAdapter adapter = this.adapter;
        int i = this.position;
        Context context = this.context;
        RecyclerView.ViewHolder holder = this.holder;
        // Fails fast if the captured adapter or holder is null.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // A null call type takes the regular branch, the same as any value other than 2.
        Integer type = adapter.incidents.get(i).getCallType();
        FragmentActivity activity = null;
        FragmentManager fragmentManager;
        DialogFragment errorDialog;
        // type 2 marks an on-scene call
        if (type == null || type.intValue() != 2) {
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The flag is stored before the status checks, so it is written even when the tap ends
            // in an error sheet.
            Coroutines.setOnSceneCall(context, false);
            String status = adapter.incidents.get(i).getIncidentStatus();
            ArrayList<ServerModel> months = DateConstants.months;
            // Any status other than exactly "Pending" or "In-progress", including null, takes this
            // path. That path sets fromCompleted true and puts the whole incident in the
            // callDetails extra.
            if (!Intrinsics.areEqual(status, "Pending") && !Intrinsics.areEqual(adapter.incidents.get(i).getIncidentStatus(), "In-progress")) {
                Intent intent = new Intent(context, IncidentDetailsActivity.class);
                intent.putExtra("fromCompleted", true);
                intent.putExtra("callDetails", adapter.incidents.get(i));
                context.startActivity(intent);
                return;
            }
            // An In-progress call passes only its id, saved through Coroutines.saveIncidentId with
            // a null id stored as an empty string. It gets no callDetails extra.
            if (Intrinsics.areEqual(adapter.incidents.get(i).getIncidentStatus(), "In-progress")) {
                Context context2 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "holder.itemView.context");
                String incidentId = adapter.incidents.get(i).getIncidentId();
                Coroutines.saveIncidentId(context2, incidentId == null ? "" : incidentId);
                Intent intent2 = new Intent(context, IncidentDetailsActivity.class);
                intent2.putExtra("fromCompleted", false);
                context.startActivity(intent2);
                return;
            }
            // A Pending call opens the same way only when accepted is exactly TRUE. A null or
            // FALSE value falls through to the error sheets.
            if (Intrinsics.areEqual(adapter.incidents.get(i).getAccepted(), Boolean.TRUE)) {
                Context context3 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "holder.itemView.context");
                String incidentId2 = adapter.incidents.get(i).getIncidentId();
                Coroutines.saveIncidentId(context3, incidentId2 == null ? "" : incidentId2);
                Intent intent3 = new Intent(context, IncidentDetailsActivity.class);
                intent3.putExtra("fromCompleted", false);
                context.startActivity(intent3);
                return;
            }
            // hasInProgress chooses the message: assigned_call_progress when the adapter reports a
            // call in progress, and accept_call_validation otherwise.
            if (adapter.hasInProgress) {
                Context context4 = holder.itemView.getContext();
                // The sheet needs a DashboardActivity's fragment manager. With any other context
                // the tap returns silently and nothing is shown.
                if (context4 instanceof DashboardActivity) {
                    activity = (DashboardActivity) context4;
                }
                if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
                    return;
                }
                String title = context.getString(R.string.error_title);
                Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.error_title)");
                String message = context.getString(R.string.assigned_call_progress);
                Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.assigned_call_progress)");
                errorDialog = new ErrorBottomSheet(title, message, false, false, null, null, null, null, null, null, 2040);
            } else {
                Context context5 = holder.itemView.getContext();
                if (context5 instanceof DashboardActivity) {
                    activity = (DashboardActivity) context5;
                }
                if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
                    return;
                }
                String title2 = context.getString(R.string.error_title);
                Intrinsics.checkNotNullExpressionValue(title2, "context.getString(R.string.error_title)");
                String message2 = context.getString(R.string.accept_call_validation);
                Intrinsics.checkNotNullExpressionValue(message2, "context.getString(R.string.accept_call_validation)");
                errorDialog = new ErrorBottomSheet(title2, message2, false, false, null, null, null, null, null, null, 2040);
            }
        } else {
            // This on-scene branch repeats the regular branch step for step. It differs only in
            // the flag value and the target activity.
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Coroutines.setOnSceneCall(context, true);
            String status2 = adapter.incidents.get(i).getIncidentStatus();
            ArrayList<ServerModel> months2 = DateConstants.months;
            if (!Intrinsics.areEqual(status2, "Pending") && !Intrinsics.areEqual(adapter.incidents.get(i).getIncidentStatus(), "In-progress")) {
                Intent intent4 = new Intent(context, OnSceneIncidentDetailsActivity.class);
                intent4.putExtra("fromCompleted", true);
                intent4.putExtra("callDetails", adapter.incidents.get(i));
                context.startActivity(intent4);
                return;
            }
            if (Intrinsics.areEqual(adapter.incidents.get(i).getIncidentStatus(), "In-progress")) {
                Context context6 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "holder.itemView.context");
                String incidentId3 = adapter.incidents.get(i).getIncidentId();
                Coroutines.saveIncidentId(context6, incidentId3 == null ? "" : incidentId3);
                Intent intent5 = new Intent(context, OnSceneIncidentDetailsActivity.class);
                intent5.putExtra("fromCompleted", false);
                context.startActivity(intent5);
                return;
            }
            if (Intrinsics.areEqual(adapter.incidents.get(i).getAccepted(), Boolean.TRUE)) {
                Context context7 = holder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context7, "holder.itemView.context");
                String incidentId4 = adapter.incidents.get(i).getIncidentId();
                Coroutines.saveIncidentId(context7, incidentId4 == null ? "" : incidentId4);
                Intent intent6 = new Intent(context, OnSceneIncidentDetailsActivity.class);
                intent6.putExtra("fromCompleted", false);
                context.startActivity(intent6);
                return;
            }
            if (adapter.hasInProgress) {
                Context context8 = holder.itemView.getContext();
                if (context8 instanceof DashboardActivity) {
                    activity = (DashboardActivity) context8;
                }
                if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
                    return;
                }
                String title3 = context.getString(R.string.error_title);
                Intrinsics.checkNotNullExpressionValue(title3, "context.getString(R.string.error_title)");
                String message3 = context.getString(R.string.assigned_call_progress);
                Intrinsics.checkNotNullExpressionValue(message3, "context.getString(R.string.assigned_call_progress)");
                errorDialog = new ErrorBottomSheet(title3, message3, false, false, null, null, null, null, null, null, 2040);
            } else {
                Context context9 = holder.itemView.getContext();
                if (context9 instanceof DashboardActivity) {
                    activity = (DashboardActivity) context9;
                }
                if (activity == null || (fragmentManager = activity.getSupportFragmentManager()) == null) {
                    return;
                }
                String title4 = context.getString(R.string.error_title);
                Intrinsics.checkNotNullExpressionValue(title4, "context.getString(R.string.error_title)");
                String message4 = context.getString(R.string.accept_call_validation);
                Intrinsics.checkNotNullExpressionValue(message4, "context.getString(R.string.accept_call_validation)");
                errorDialog = new ErrorBottomSheet(title4, message4, false, false, null, null, null, null, null, null, 2040);
            }
        }
        // Reached only from the error-sheet paths, where fragmentManager and errorDialog are both
        // assigned; every navigation path has already returned.
        errorDialog.show(fragmentManager, "ErrorBSDialog");
    }
}
