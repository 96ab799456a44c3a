/*
 * Handles clicks on two buttons of SelectOxygenFuelFillingActivity, with the branch chosen by the
 * clickType given at construction. Type 0 opens the call dialog, and any other value starts a fuel
 * flow. The fuel flow reads the private generalPref preferences. A loginType equal to the
 * OTHER_ROLE ordinal opens the fuel request list. Otherwise, a saved fuelFillingRequestId opens
 * the status update screen for fuel, and a missing one opens the fuel filling form.
 */
package app.oxygen.filling;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.maintenance.filling.StationType;
import app.model.RoleModel;
import app.ui.CallDialogHelper;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.SelectOxygenFuelFillingActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelRequestListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFillingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the call dialog, and every other value runs the fuel
     * flow.
     */
    public final int clickType;
    public final SelectOxygenFuelFillingActivity activity;

    public SelectFillingClickListener(SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity, int i10) {
        this.clickType = i10;
        this.activity = selectOxygenFuelFillingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                SelectOxygenFuelFillingActivity selectOxygenFuelFillingActivity = this.activity;
                int i10 = SelectOxygenFuelFillingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(selectOxygenFuelFillingActivity, "this$0");
                CallDialogHelper.showCallDialog(selectOxygenFuelFillingActivity);
                return;
            default:
                Context context = this.activity;
                int i11 = SelectOxygenFuelFillingActivity.defaultValue;
                Intrinsics.checkNotNullParameter(context, "this$0");
                SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
                Intent intent;
                // loginType is compared with an enum ordinal, so stored values depend on the order
                // of the RoleModel.Role constants. A missing key yields -1, which matches no
                // ordinal and falls through to the non-OTHER_ROLE path.
                if (sharedPreferences.getInt("loginType", -1) == RoleModel.Role.OTHER_ROLE.ordinal()) {
                    intent = new Intent(context, FuelRequestListActivity.class);
                } else {
                    SharedPreferences sharedPreferences2 = context.getSharedPreferences("generalPref", 0);
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "context.getSharedPrefere…S, Activity.MODE_PRIVATE)");
                    // A stored request id means a fuel filling is already in progress
                    if (!Intrinsics.areEqual(sharedPreferences2.getString("fuelFillingRequestId", ""), "")) {
                        intent = new Intent(context, UpdateFillingStatusActivity.class);
                        intent.putExtra("FillingType", StationType.FUEL);
                    } else {
                        // With no stored request id, the getString default of "" equals "", so the
                        // user lands on the form that starts a new fuel filling.
                        intent = new Intent(context, FuelFillingActivity.class);
                    }
                }
                context.startActivity(intent);
                return;
        }
    }

}
