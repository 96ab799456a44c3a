/*
 * Handles the form's call, remark and time buttons by kind, working only through the activity's
 * viewModel.
 */
package fenvimex

import android.view.View
import app.maintenance.filling.RemarkListBottomSheet
import app.ui.CallDialogHelper
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended

/**
 * Receive form: [kind] 0 calls the control desk, 1 opens the receive remarks, any other kind
 * takes the time from the picker.
 */
class ReceiveStockClickListener(
    private val activity: ReceiveStockFormActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> CallDialogHelper.showCallDialog(activity)
            // An unloaded remark list opens as an empty sheet. The current selection is passed in,
            // and the choice goes to selectRemark.
            1 -> RemarkListBottomSheet(
                viewModel.remarkOptions.value ?: emptyList(), viewModel.selectedRemark,
                "Remark", "Select Remark"
            ) { viewModel.selectRemark(it) }.show(activity.supportFragmentManager, "CommonServerModelListBS")
            else -> {
                // The picker's time is stored first so that updateReceivedDateTime runs with it.
                viewModel.selectedTime = activity.findViewById<TimePickerExtended>(R.id.pickerReceivedTime).selectedTime
                viewModel.updateReceivedDateTime()
            }
        }
    }
}
