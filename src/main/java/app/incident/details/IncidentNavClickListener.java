/*
 * Handles clicks for the incident screen's navigation and status buttons, with one instance per
 * button and the kind choosing the action. Kinds 0 to 3 open the patient list, handover or
 * medicines screens, or the call dialog. Any other kind builds a status-update bottom sheet from
 * the current status text and a click-time timestamp.
 */
package app.incident.details;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity;
import com.brisazo.ambulanceapp.modules.incident.handover.PatientHandOverActivity;
import com.brisazo.ambulanceapp.modules.incident.patient.PatientListActivity;
import com.brisazo.ambulanceapp.modules.medicines.MedicinesDetailsActivity;
import com.brisazo.newmhemsapp.R;

import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import app.ui.IncidentStatusUpdateBottomSheet;

import kotlin.jvm.internal.Intrinsics;

public final class IncidentNavClickListener implements View.OnClickListener
{
    // Selects which of the screen's buttons this instance handles.
    public final int kind;
    public final IncidentDetailsActivity activity;

    /**
     * The kind is not checked; any value other than 0 to 3 opens the status-update sheet.
     */
    public IncidentNavClickListener(IncidentDetailsActivity incidentDetailsActivity, int n)
    {
        this.kind = n;
        this.activity = incidentDetailsActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final Context context = this.activity;
                context.startActivity(new Intent(context, PatientListActivity.class));
                return;
            case 3:
                final IncidentDetailsActivity activity = this.activity;
                // The call dialog gets ctxt rather than the activity itself; an unset ctxt throws
                // UninitializedPropertyAccessException.
                final IncidentDetailsActivity ctxt = activity.ctxt;
                if (ctxt != null) {
                    CallDialogHelper.showCallDialog(ctxt);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                throw null;
            case 2:
                final Context context2 = this.activity;
                context2.startActivity(new Intent(context2, MedicinesDetailsActivity.class));
                return;
            case 1:
                final Context context3 = this.activity;
                context3.startActivity(new Intent(context3, PatientHandOverActivity.class));
                return;
            default:
                final IncidentDetailsActivity activity2 = this.activity;
                // Both messages are formatted when the button is pressed. The first inserts the
                // status label's current text, and the second inserts DateUtils.nowTimestamp(), so
                // the time shown is the moment the sheet opened.
                final String string = activity2.getString(R.string.update_incident_status_from, new Object[] { ((TextView)activity2.findCachedView(IdResources.txtAmbulanceStatus)).getText().toString() });
                Intrinsics.checkNotNullExpressionValue((Object)string, "getString(R.string.updat\u2026ceStatus.text.toString())");
                final String string2 = activity2.getString(R.string.update_incident_status_with_time, new Object[] { DateUtils.nowTimestamp() });
                Intrinsics.checkNotNullExpressionValue((Object)string2, "getString(R.string.updat\u2026rentTimeStampForServer())");
                // IncidentTimeCheckAction wraps the activity and is handed to the sheet as its
                // action; the sheet is added under the IncidentStatusDialog tag.
                final IncidentTimeCheckAction incidentTimeCheckAction = new IncidentTimeCheckAction(activity2);
                new IncidentStatusUpdateBottomSheet(string, string2, incidentTimeCheckAction).show(activity2.getSupportFragmentManager(), "IncidentStatusDialog");
                return;
        }
    }
}
