/*
 * Opens a picker sheet when a field on ObdeMexRequestActivity is pressed: kind 0 shows the tyre
 * type list, and any other kind shows the district manager list. On a touch-down it hides the
 * keyboard and shows the sheet with a callback built on the activity. Every event is consumed, so
 * the field itself never takes input.
 */
package app.obdemex;

import android.view.MotionEvent;
import android.view.View;

import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;

import java.util.ArrayList;

import app.fuel.FuelFillingPickerType;
import app.maintenance.filling.EquipmentListBottomSheet;
import app.district.DistrictManagerBottomSheet;
import app.model.ServerModel;

import app.util.Coroutines;
import kotlin.jvm.internal.Intrinsics;


public final class ObdeMexRequestTouchListener implements View.OnTouchListener {

    /**
     * 0 opens the tyre type picker; any other value opens the district manager list.
     */
    public final int kind;

    public final ObdeMexRequestActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                ObdeMexRequestActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 0 is MotionEvent.ACTION_DOWN, so each press opens at most one sheet.
                if (event.getAction() == 0) {
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The keyboard is hidden before the sheet opens, using the activity's context
                    // field, which must be assigned or the touch throws.
                    Coroutines.hideKeyboard(context);
                    FuelFillingPickerType pickerType = FuelFillingPickerType.TYRE_TYPE;
                    ObdeMexRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The current tyre type, which may be null, is given to the sheet as its
                    // starting choice.
                    ServerModel selectedTyreType = viewModel.tyreType;
                    TyreTypeCallback callback = new TyreTypeCallback(activity);
                    // The sheet is shown on the activity's fragment manager under the tag
                    // MaintenanceFillingGeneralBS.
                    new EquipmentListBottomSheet(pickerType, selectedTyreType, 0, callback).show(activity.getSupportFragmentManager(), "MaintenanceFillingGeneralBS");
                }
                // true is returned even for events other than a touch-down, so the field never
                // handles them itself.
                return true;
            }
            default: {
                ObdeMexRequestActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (event.getAction() == 0) {
                    ObdeMexRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    Coroutines.hideKeyboard(context);
                    ObdeMexRequestViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The sheet gets the view model's districtManagers list as it stands at the
                    // moment of the press, shown under the tag DistrictManagerBS.
                    ArrayList<ServerModel> districtManagers = viewModel.districtManagers;
                    DistrictManagerCallback callback = new DistrictManagerCallback(activity);
                    new DistrictManagerBottomSheet(districtManagers, callback).show(activity.getSupportFragmentManager(), "DistrictManagerBS");
                }
                return true;
            }
        }
    }

    public ObdeMexRequestTouchListener(ObdeMexRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
