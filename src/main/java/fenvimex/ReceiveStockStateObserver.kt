/*
 * Drives the receive stock form's views from the view model's live data. The activity registers
 * one instance per stream, and the kind fixed at construction picks the branch of onChanged that
 * handles each value. Every branch casts the value to its stream's type and ignores a null, except
 * the received flag, where null counts as not received. The remark-request branch and the
 * remark-list branch also write back to the view model, through remarkOptions and selectRemark.
 */
package fenvimex

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import api2.ApiResult
import app.model.ServerModel
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.model.list.HistoryEntry
import java.util.Date
import api2.ApiErrorMessagesKt

/**
 * The receive form's other streams; [kind] 0 is the list rows, 1 the picked remark, 2 the picked
 * day, 3 the remark list request, 4 whether the stock was already received, 5 the remark list.
 */
class ReceiveStockStateObserver(
    private val activity: ReceiveStockFormActivity,
    private val kind: Int
) : Observer<Any?> {

    /**
     * Runs inside activity.run, so adapter, viewModel, findViewById and supportFragmentManager
     * below are the activity's own members.
     */
    override fun onChanged(value: Any?) {
        activity.run {
            when (kind) {
                0 -> {
                    // The whole list is replaced and redrawn at once; no per-row change is worked
                    // out.
                    adapter.items = value as List<HistoryEntry>? ?: return
                    adapter.notifyDataSetChanged()
                }

                1 -> showRemarkText(value as ServerModel? ?: return)

                2 -> {
                    // With dateChosen true but a null date, the field is set to empty text.
                    val (dateChosen, date) = value as Pair<Boolean, Date?>? ?: return
                    // A day switches the calendar for the time picker, as on the visitor form.
                    if (dateChosen) {
                        findViewById<TimePickerExtended>(R.id.pickerReceivedTime).visibility = View.VISIBLE
                        findViewById<MaterialButton>(R.id.btnReceivedTime).visibility = View.VISIBLE
                        findViewById<MaterialCalendarView>(R.id.calendarStockReceivedDate).visibility = View.GONE
                        findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime)
                            .setText(date?.let { DateUtils.formatSlashDate(it) } ?: "")
                    } else {
                        findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).setText("")
                    }
                }

                3 -> {
                    val result = value as ApiResult<List<ServerModel>>? ?: return
                    findViewById<ProgressBar>(R.id.progressStockRequest).visibility =
                        if (result.loading) View.VISIBLE else View.GONE
                    // An error takes precedence over data: when both are set, only the dialog
                    // shows and remarkOptions stays as it was.
                    if (result.error != null) {
                        ApiErrorMessagesKt.showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                    } else {
                        result.data?.let { viewModel.remarkOptions.value = it }
                    }
                }

                4 -> {
                    // A receipt already sent is only shown: nothing can be picked or sent again.
                    val received = value == true
                    findViewById<Button>(R.id.btnSubmit).visibility = if (received) View.GONE else View.VISIBLE
                    findViewById<View>(R.id.txtReceiveRemark).isEnabled = !received
                    findViewById<View>(R.id.imgEditReceivedDateTime).visibility = if (received) View.GONE else View.VISIBLE
                }

                else -> {
                    // A single remark is taken without asking.
                    val remarks = value as List<ServerModel>? ?: return
                    // Example: a list of exactly one remark while selectedRemark.id is 0 or less
                    // picks that remark; with two remarks, or with one already picked, nothing
                    // changes.
                    if (remarks.size == 1 && viewModel.selectedRemark.id <= 0) viewModel.selectRemark(remarks[0])
                }
            }
        }
    }
}
