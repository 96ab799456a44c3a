/*
 * Sends the user from the fleet management screen to the equipment or stock request list that
 * matches their stored rights. Each click reads three flags from the private generalPref
 * preferences, picks one of three activities for the kind, and starts it with a plain intent
 * carrying no extras.
 */
package fleet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.SelectFeetManagementTypeActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EqRequestListViewActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentList.EquipmentRequestOtherRoleListActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListDriverParamedicActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListOtherRoleActivity;
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockRequestListViewOnlyActivity;

/**
 * Equipment (kind 0) or stock (any other kind) requests. The list follows the rights stored at
 * the dashboard: senders get the crew list, approvers and dispatchers the review list, and
 * everyone else the view-only list.
 */
public final class FleetTypeClickListener implements View.OnClickListener {
    public final SelectFeetManagementTypeActivity activity;
    public final int kind;

    public FleetTypeClickListener(SelectFeetManagementTypeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences preferences = activity.getSharedPreferences("generalPref", Context.MODE_PRIVATE);
        // A missing flag reads as false, so a user with no stored rights lands on the view-only
        // list.
        boolean canSend = preferences.getBoolean("isUserCanSendStockRequest", false);
        // Either approving or dispatching is enough for the review list.
        boolean canReview = preferences.getBoolean("isUserCanApprove", false)
                || preferences.getBoolean("isUserCanDispatch", false);
        Class<?> screen;
        if (kind == 0) {
            // Sending is checked first, so a user who may both send and approve gets the crew
            // list, not the review list.
            screen = canSend ? EqRequestListDriverParamedicActivity.class
                    : canReview ? EquipmentRequestOtherRoleListActivity.class : EqRequestListViewActivity.class;
        } else {
            screen = canSend ? StockRequestListDriverParamedicActivity.class
                    : canReview ? StockRequestListOtherRoleActivity.class : StockRequestListViewOnlyActivity.class;
        }
        activity.startActivity(new Intent(activity, screen));
    }
}
