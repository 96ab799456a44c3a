/*
 * Handles three buttons of ReceiveStockFormActivity by kind, reading and writing its viewModel.
 * For the receipt it checks the received time and the remark, then copies the typed remark into
 * the view model. It builds nested RequestParams with the header fields and four item groups, sets
 * stockItems to a new result and runs SendStockRequestFetch in the view model's scope.
 */
package fenvimex

import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.domain.RequestParamList
import app.domain.RequestParams
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.newmhemsapp.R
import com.google.android.material.textfield.TextInputEditText
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import kotlinx.coroutines.launch

/**
 * Receive form: [kind] 0 sends the receipt, 1 goes back, any other kind opens the calendar to
 * change the received date.
 */
class ReceiveStockButtonClickListener(
    private val activity: ReceiveStockFormActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> {
                // A null pendingTime stops here with the error on the date field, and nothing is
                // sent.
                val received = viewModel.pendingTime
                // The form's own messages: the received time and a remark must be given.
                if (received == null) {
                    activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime).error =
                        activity.getString(R.string.form_select_received_date_time)
                    return
                }
                // An id of zero or below counts as no remark chosen.
                if (viewModel.selectedRemark.id <= 0) {
                    activity.findViewById<TextView>(R.id.txtReceiveRemark).error =
                        activity.getString(R.string.form_select_remark)
                    return
                }
                // The remark is read and trimmed at send time; a null Editable sends an empty
                // string.
                viewModel.remarkText = activity.findViewById<TextInputEditText>(R.id.eTxtRemark).text?.toString()?.trim() ?: ""
                val params = RequestParams()
                params.put("requestId", viewModel.requestId)
                params.put("receiveDate", DateUtils.formatIsoDate(received))
                params.put("receiveRemark", viewModel.selectedRemark.id)
                params.put("receiveOtherRemark", viewModel.remarkText)
                // Each group's rows with the count received (the one each row shows), under "list" as the dispatch sends them
                val list = RequestParams()
                // Example: every row of medicineUnitList goes under "medicineUnit" with req "MCA".
                // An empty group still sends an empty list under its key.
                for ((key, items, req) in listOf(Triple("medicineUnit", viewModel.medicineUnitList, "MCA"), Triple("medicineNonUnit", viewModel.medicineNonUnitList, "MNCA"),
                        Triple("comsumableUnit", viewModel.consumableUnitList, "CA"), Triple("comsumableNonUnit", viewModel.consumableNonUnitList, "NCA"))) {
                    list.put(key, RequestParamList().apply { items.forEach { add(RequestParams().apply { put("id", it.id); put("name", it.name); put("reccount", it.receivedQuantity); put("req", req) }) } })
                }
                params.put("list", list)
                // stockItems gets a new ApiResult before the request starts, so its observers
                // react at once, ahead of any reply.
                viewModel.stockItems.value = ApiResult(null, true, null)
                // viewModelScope outlives rotation and is cancelled when the view model is
                // cleared, which stops the request with it.
                viewModel.viewModelScope.launch {
                    SendStockRequestFetch(viewModel, params)()
                }
            }
            1 -> activity.onBackPressed()
            else -> {
                // This kind only shows the calendar; the time is taken later by
                // ReceiveStockClickListener.
                activity.findViewById<MaterialCalendarView>(R.id.calendarStockReceivedDate).visibility = View.VISIBLE
                val field = activity.findViewById<TextInputEditText>(R.id.eTxtReceivedDateTime)
                // An empty field gets a blank so its hint moves out of the way, as on the visitor form.
                if (field.text?.length == 0) field.setText(" ")
            }
        }
    }
}
