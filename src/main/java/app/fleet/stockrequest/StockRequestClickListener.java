/*
 * Opens the form's two picker sheets. Type 0 shows a DistrictManagerBottomSheet seeded with the
 * currently selected managers, which reports back through DistrictManagerSelectedHandler. Any
 * other type shows a RemarkListBottomSheet over all remark options with the current remark
 * preselected, which reports back through RemarkSelectedHandler.
 */
package app.fleet.stockrequest;

import android.view.View;

import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity;

import app.district.DistrictManagerBottomSheet;
import app.maintenance.filling.RemarkListBottomSheet;
import app.model.ServerModel;

import java.util.ArrayList;

public final class StockRequestClickListener implements View.OnClickListener {
    // 0: district manager picker, otherwise standard remark picker
    public final int type;
    public final StockRequestFormActivity activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    QuantityViewModel viewModel = activity.viewModel;
                    // The current selection is passed in so the sheet opens with it. The handler
                    // then replaces the stored list with whatever the sheet returns, rather than
                    // merging the two.
                    ArrayList<ServerModel> districtManagers = viewModel.selectedOptions;
                    DistrictManagerSelectedHandler districtManagerSelectedHandler =
                            new DistrictManagerSelectedHandler(activity);
                    // The sheets are added under the tags DistrictManagerBS and
                    // CommonServerModelListBS in the activity's support fragment manager.
                    new DistrictManagerBottomSheet(districtManagers, districtManagerSelectedHandler)
                            .show(activity.getSupportFragmentManager(), "DistrictManagerBS");
                    return;
                }
            default:
                {
                    QuantityViewModel viewModel = activity.viewModel;
                    // allOptions supplies the choices and selectedItem the preselected one;
                    // "Remark" and "Select Remark" are passed to the sheet as its text.
                    ArrayList<ServerModel> remarks = viewModel.allOptions;
                    ServerModel selectedItem = viewModel.selectedItem;
                    RemarkSelectedHandler remarkSelectedHandler = new RemarkSelectedHandler(activity);
                    new RemarkListBottomSheet(remarks, selectedItem, "Remark", "Select Remark", remarkSelectedHandler)
                            .show(activity.getSupportFragmentManager(), "CommonServerModelListBS");
                    return;
                }
        }
    }

    public StockRequestClickListener(StockRequestFormActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
