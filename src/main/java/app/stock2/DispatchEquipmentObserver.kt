/*
 * Turns values sent to an observer into view updates on the dispatch screen. An ApiResult drives
 * the progress bar, then either an error dialog or the filling of the equipment list and the
 * detail text fields. A Boolean only toggles the submit button. onChanged casts the value
 * according to kind, so each instance must be observed only on a stream whose values fit that
 * cast, or it throws ClassCastException.
 */
package app.stock2

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import api2.ApiResult
import com.brisazo.newmhemsapp.R
import app.model.AmbulanceEquipmentRequestDetails
import app.model.ServerModel
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.dispatchRequest.DispatchEquipmentActivity
import com.calbetra.recyclerextended.RecyclerViewExtended
import app.model.AmbulanceStockDetails
import api2.ApiErrorMessagesKt
import app.ui.DateUtils

// kind 0 observes the equipment details result, any other kind the submit button state
class DispatchEquipmentObserver(
    private val activity: DispatchEquipmentActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ApiResult<*>
                // The progress bar follows the loading flag on every emission, whether or not the
                // result also carries an error or data.
                if (result.loading) {
                    activity.findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.VISIBLE
                } else {
                    activity.findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.GONE
                }
                val error = result.error
                // An error takes precedence, so any data in the same result is not shown.
                if (error != null) {

                        ApiErrorMessagesKt.showErrorDialog(error, activity.supportFragmentManager, activity, "", "")

                } else {
                    val data = result.data
                    if (data != null) {
                        with(data as AmbulanceEquipmentRequestDetails) {
                            with(activity) {
                                // The list is stored on the view model and then given to the
                                // adapter, so both refer to the same list.
                                viewModel.stockItems =
                                    equipment as ArrayList<AmbulanceStockDetails>

                                findViewById<RecyclerViewExtended>(R.id.recReceivedEquipment).let {
                                    it.setAdapter(adapter)
                                    with(adapter) {
                                        items = viewModel.stockItems
                                        notifyDataSetChanged()
                                    }
                                }
                                findViewById<TextView>(R.id.txtExpectedDateTime)
                                    .setText(expectedDate?.let { DateUtils.formatDateTime12(it) })
                                findViewById<TextView>(R.id.txtStandardRemark)
                                    .setText(sendRemark?.name ?: "")
                                val managers = distManagers as ArrayList<ServerModel>
                                findViewById<TextView>(R.id.txtApprovedRemark)
                                    .setText(approveRemark?.name ?: "")
                                findViewById<TextView>(R.id.txtApprovedDate)
                                    .setText(approveDate?.let { DateUtils.formatDmy(it) })


                                val arr = mutableListOf<String>()
                                var managerNames = ""
                                // For managers named A, B and C, managerNames becomes "A , B , C".
                                // arr gets a growing prefix on each pass and is read only to check
                                // whether it is empty.
                                managers.forEachIndexed { index, model ->
                                    managerNames =
                                        managerNames + (if (index > 0) " , " else "") + model.name
                                    arr.add(managerNames)
                                }


                                // An empty manager list shows "All".
                                findViewById<TextView>(R.id.txtDistrictManager).text =
                                    if (arr.isEmpty()) "All" else managerNames
                            }
                        }
                    }

                }
            }
            else -> {
                val b = value as Boolean
                with(activity.findViewById<Button>(R.id.btnSubmit)) {
                    // The button's enabled state mirrors the latest emitted value.
                    isEnabled = b
                }
            }
        }
    }

}
