/*
 * Observes three kinds of LiveData for a stock details activity, chosen by type. Type 0 shows an
 * expected date, and type 1 handles a stock request details result. Any other type toggles the
 * submit button. For results, the observer switches the progress bar, shows an error dialog on
 * failure, or copies the four stock lists into the activity's view model. It then fills the
 * remark, date and district manager fields and finally asks the view model to build its display
 * list.
 */
package app.stock

import android.view.View
import androidx.lifecycle.Observer
import app.model.AmbulanceStockRequestDetailsModel
import api2.ApiResult
import app.model.ServerModel
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import java.util.ArrayList
import java.util.Date
import app.model.AmbulanceStockDetails
import api2.ApiErrorMessagesKt
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockList.StockDetailsActivity
import com.brisazo.newmhemsapp.R

/**
 * One instance is made per observed LiveData, and type tells onChanged how to cast and apply the
 * value.
 */
class StockDetailsObserver(
    private val activity: StockDetailsActivity,
    private val type : Int
    ) : Observer<Any?> {
    /**
     * These extension getters call findViewById on every access and cache nothing.
     */
    private val StockDetailsActivity.progressStockRequest: ProgressBar get() = findViewById(R.id.progressStockRequest)
    private val StockDetailsActivity.txtDistrictManager: TextView get() = findViewById(R.id.txtDistrictManager)
    private val StockDetailsActivity.txtExpectedDateTime: TextView get() = findViewById(R.id.txtExpectedDateTime)
    override fun onChanged(it: Any?) {
        when (type) {
            0-> {
                // A null date leaves the text null, which clears the field.
                val date= it as Date?
                activity.txtExpectedDateTime.text = date?.let { DateUtils.formatDmy(it) }
            }
            1->{
                // The !! below throws if a null result is delivered, so the source is expected to
                // always post an ApiResult.
                val result= it as ApiResult<AmbulanceStockRequestDetailsModel?>?
                when {

                    // Loading
                    result!!.loading -> {
                        activity.progressStockRequest.visibility = View.VISIBLE
                    }

                    // Loaded
                    else -> {
                        activity.progressStockRequest.visibility = View.GONE
                    }
                }

                //error
                val error = result.error
                // An error takes precedence: when one is present, the data is ignored and none of
                // the fields or lists are touched.
                if (error != null) {
                    ApiErrorMessagesKt.showErrorDialog(error, activity.supportFragmentManager, activity, "", "")
                } else {
                    val requestDetails = result.data
                    if (requestDetails != null) {
                        activity.findViewById<RecyclerView>(R.id.recReceivedStock).adapter = activity.adapter
                        // Each cast requires the list to be an ArrayList at runtime; any other
                        // List type throws ClassCastException.
                        activity.viewModel.medicineUnitList= requestDetails.medicineUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.medicineNonUnitList=requestDetails.medicineNonUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.consumableUnitList= requestDetails.consumableUnitList as ArrayList<AmbulanceStockDetails>
                        activity.viewModel.consumableNonUnitList =
                            requestDetails.consumableNonUnitList as ArrayList<AmbulanceStockDetails>

                        activity.txtExpectedDateTime.text=requestDetails.expectedDate?.let { DateUtils.formatDateTime12(it) }
                        // Missing remarks show as empty text, while missing dates leave their
                        // fields null.
                        activity.findViewById<TextView>(R.id.txtStandardRemark).text=requestDetails.stndRemark?.value ?: ""

                        val districtManagerList = requestDetails.distManager as ArrayList<ServerModel>
                        activity.findViewById<TextView>(R.id.txtDispahchedDate).text=requestDetails.dispatchDate?.let { DateUtils.formatDateTime12(it) }
                        activity.findViewById<TextView>(R.id.txtReceivedDate).text=requestDetails.receiveDate?.let { DateUtils.formatDateTime12(it) }
                        activity.findViewById<TextView>(R.id.txtDispatchRemark).text=requestDetails.dispatchRemark?.value ?: ""
                        activity.findViewById<TextView>(R.id.txtReceivedRemark).text=requestDetails.receiveRemark?.value ?: ""
                        activity.findViewById<TextView>(R.id.txtApprovedRemark).text=requestDetails.approveRemark?.value ?: ""
                        activity.findViewById<TextView>(R.id.txtApprovedDate).text=requestDetails.approveDate?.let { DateUtils.formatDateTime12(it) }
                        // An empty manager list is shown as "All".
                        if (districtManagerList.isEmpty()) {
                            activity.txtDistrictManager.text = "All"
                        } else {
                            var districtManagerName = ""
                            // Managers named A and B join to "A , B", since the separator is added
                            // only before the second and later names.
                            for ((count, distManager) in districtManagerList.withIndex()) {
                                districtManagerName += (if (count > 0) " , " else "") + distManager.name
                            }
                            activity.txtDistrictManager.text = districtManagerName
                        }

                        // The rows are built only after request details have arrived with data.
                        activity.viewModel.buildDisplayList()
                    }
                }
            }
            else ->{
                // Every type other than 0 or 1 must deliver a Boolean.
                val isSubmitEnable = it as Boolean
               activity.findViewById<Button>(R.id.btnSubmit).isEnabled = isSubmitEnable
             }
        }

    }

}
