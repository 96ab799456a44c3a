/*
 * Updates the approve-stock screen from observed values, with the constructor's mode choosing how
 * each value is cast and which views it touches. Mode 0 takes a Date, mode 1 takes the
 * request-details ApiResult, and any other mode takes a Boolean for the submit button. In mode 1
 * the data path runs from the API result into the text views and into the activity's view model
 * lists. It then calls buildDisplayList so the adapter's sections are rebuilt. The incoming value
 * must match its mode's type, or the cast throws.
 */
package ambulance.stock.approve

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import api2.ApiResult
import app.model.AmbulanceStockDetails
import app.model.AmbulanceStockRequestDetailsModel
import app.model.ServerModel
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.approveStock.ApproveStockFormActivity
import com.brisazo.newmhemsapp.R
import java.util.Date
import api2.ApiErrorMessagesKt

// mode selects the LiveData handled: 0 expected date, 1 request details, else submit button state
class ApproveStockObserver(val activity: ApproveStockFormActivity, val mode: Int): Observer<Any?> {
    /**
     * Invoked by LiveData on the main thread with each new value. The same class serves several
     * LiveData sources, so the branch depends only on mode and not on the value.
     */
    override fun onChanged(it: Any?) {
        when (mode) {
            0-> {
                // A null date leaves the label empty because the let block is skipped.
                val expectedDate = it as Date?
                activity.findViewById<TextView>(R.id.txtExpectedDateTime).text = expectedDate?.let { DateUtils.formatDmy(it) }
            }
            1 -> {
                val state = (it as ApiResult<AmbulanceStockRequestDetailsModel?>)
                // The progress bar follows the loading flag, so a state that is not loading hides
                // it, whether it carries an error or data.
                if (state.loading) {
                    activity.findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.VISIBLE
                } else {
                    activity.findViewById<ProgressBar>(R.id.progressStockRequest).visibility = View.GONE
                }
                val error = state.error
                // An error takes precedence: the data is ignored and only the dialog is shown.
                if (error != null) {
                    ApiErrorMessagesKt.showErrorDialog(error, activity.supportFragmentManager, activity, "", "")
                } else {
                    val apiResult = (state.data)
                    // A result with no error and null data, such as the initial loading state,
                    // changes nothing beyond the progress bar.
                    apiResult?.let { result->
                        activity.findViewById<RecyclerView>(R.id.recReceivedStock).adapter = activity.adapter

                        // Each list must be an ArrayList at runtime or the cast throws. The view
                        // model's lists are replaced, not filled, and buildDisplayList below reads
                        // them.
                        activity.viewModel.medicineUnitList = result.medicineUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.medicineNonUnitList = result.medicineNonUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.consumableUnitList =
                            result.consumableUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.consumableNonUnitList =
                            result.consumableNonUnitList as ArrayList<AmbulanceStockDetails>

                        // Here the expected date uses the 12-hour date-time format, while mode 0
                        // writes the same view with formatDmy.
                        activity.findViewById<TextView>(R.id.txtExpectedDateTime).text = result.expectedDate?.let {
                            DateUtils.formatDateTime12(
                                it
                            )
                        }
                        activity.findViewById<TextView>(R.id.txtStandardRemark).text = result.stndRemark?.name ?: ""
                        val situations = result.distManager as ArrayList<ServerModel>
                        activity.findViewById<TextView>(R.id.txtDispahchedDate).text = result.dispatchDate?.let {
                            DateUtils.formatDateTime12(
                                it
                            )
                        }
                        activity.findViewById<TextView>(R.id.txtReceivedDate).text = result.receiveDate?.let {
                            DateUtils.formatDateTime12(
                                it
                            )
                        }
                        activity.findViewById<TextView>(R.id.txtDispatchRemark).text = result.dispatchRemark?.name ?: ""
                        activity.findViewById<TextView>(R.id.txtReceivedRemark).text = result.receiveRemark?.name ?: ""
                        activity.findViewById<TextView>(R.id.txtApprovedRemark).text = result.approveRemark?.name ?: ""
                        activity.findViewById<TextView>(R.id.txtApprovedDate).text = result.approveDate?.let {
                            DateUtils.formatDateTime12(
                                it
                            )
                        }

                        // An empty district-manager list is shown as "All".
                        if (situations.isEmpty()) {
                            activity.findViewById<TextView>(R.id.txtDistrictManager).text = "All"
                        } else {
                            // Joins names with " , " between them, so the names A, B and C give "A
                            // , B , C". The count check stops a separator from appearing before
                            // the first name.
                            var name = ""
                            var count = 0
                            situations.forEach { situation ->
                                count++
                                name = name + (if (count > 1) " , " else "") + situation.name
                            }
                            activity.findViewById<TextView>(R.id.txtDistrictManager).text = name
                        }
                        // This must run after the four lists are assigned above, or the rebuilt
                        // display list would use the previous lists.
                        activity.viewModel.buildDisplayList()

                    }
                }
            }
            else -> {
                val enable = it as Boolean
                activity.findViewById<Button>(R.id.btnSubmit).isEnabled = enable
            }
        }
    }
}
