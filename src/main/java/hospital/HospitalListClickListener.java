/*
 * Dispatches taps on the hospital list screen by action code: back navigation, the private filter,
 * a call dialog, or choosing a district. The district choice opens a DistrictBottomSheet seeded
 * with the view model's current district and a HospitalSelectionHandler bound to the activity.
 */
package hospital;

import android.view.View;

import app.model.ServerModel;
import app.ui.CallDialogHelper;

import com.brisazo.ambulanceapp.modules.incident.hospitalList.HospitalListActivity;
import kotlin.jvm.internal.Intrinsics;


public final class HospitalListClickListener implements View.OnClickListener {

    /**
     * 0 goes back, 1 selects the private filter and 2 shows the call dialog; every other value
     * opens the district sheet.
     */
    public final int action;
    public final HospitalListActivity activity;

    public HospitalListClickListener(HospitalListActivity hospitalListActivity, int i) {
        this.action = i;
        this.activity = hospitalListActivity;
    }

    @Override
    public final void onClick(View view) {
        HospitalListActivity activity;
        switch (action) {
            case 0:
                activity = this.activity;
                int code = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            case 1:
                activity = this.activity;
                int code1 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectPrivateFilter();
                break;
            case 2:
                activity = this.activity;
                int code2 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CallDialogHelper.showCallDialog(activity);
                break;
            default:
                activity = this.activity;
                int code3 = HospitalListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HospitalListViewModel hospitalListViewModel = activity.viewModel;
                if (hospitalListViewModel != null) {
                    ServerModel district = hospitalListViewModel.district;
                    // With no district yet, a ServerModel built from the fixed arguments 0, null
                    // and 7 is passed instead, and the sheet is shown under the tag
                    // HospitalDistrictBS. viewModel must already be set, or
                    // UninitializedPropertyAccessException is thrown.
                    new DistrictBottomSheet(district == null ? new ServerModel(0, null, 7) : district, new HospitalSelectionHandler(activity)).show(activity.getSupportFragmentManager(), "HospitalDistrictBS");
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
        }
    }
}
