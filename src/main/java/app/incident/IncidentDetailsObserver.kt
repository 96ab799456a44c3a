/*
 * Feeds the on-scene call screen from two LiveData streams and restarts loading on pull to
 * refresh. The result branch updates the refresh spinner, shows errors and copies successful data
 * into incidentResult. The incident branch writes that incident into the text fields and sets
 * submitEnabled. Any kind other than 1 is treated as the result branch.
 */
package app.incident

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api2.ApiResult
import api2.ApiErrorMessagesKt.showErrorDialog
import app.model.IncidentDetails
import app.ui.DateUtils
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity
import com.brisazo.newmhemsapp.R
import api2.ApiErrorMessagesKt

/**
 * Pull to refresh and the two detail streams of the on-scene call screen; [kind] 1 is the
 * incident, 2 the fetch result. The refresh callback ignores kind.
 */
class IncidentDetailsObserver(
    val activity: OnSceneIncidentDetailsActivity,
    val kind: Int
) : Observer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.loadIncidentDetails()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> activity.run {
                // A null incident returns before any field changes, leaving the previous details
                // on screen.
                val incident = value as IncidentDetails? ?: return
                findViewById<TextView>(R.id.txtCallerName).text =
                    getString(R.string.callerNameWithMobile, incident.callerName, incident.callerMobile)
                findViewById<TextView>(R.id.txtIncidentId).text = incident.incidentId
                // A null date or time clears its field instead of keeping the old text.
                findViewById<TextView>(R.id.txtIncidentDate).text = incident.incidentDate?.let { DateUtils.formatDmy(it) }
                findViewById<TextView>(R.id.txtEventTime).text = incident.incidentTime?.let { DateUtils.formatTime12(it) }
                findViewById<TextView>(R.id.txtIncidentComplaint).text = incident.chiefComplaint
                // Once a patient is added the button carries the done icon and closing may start.
                val patientAdded = incident.addPatientVisible == true
                findViewById<Button>(R.id.btnAddPatient)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, if (patientAdded) doneIcon else null, null)
                // A null addPatientVisible counts as false and disables submit.
                viewModel.submitEnabled.value = patientAdded
            }

            else -> activity.run {
                val result = value as ApiResult<IncidentDetails>
                // The spinner stops as soon as a result is no longer loading.
                findViewById<SwipeRefreshLayout>(R.id.refreshIncidentDetails).isRefreshing = result.loading
                if (result.error != null) {
                    // When there is an error, any data in the same result is ignored and
                    // incidentResult keeps its last value.
                    showErrorDialog(result.error!!, supportFragmentManager, this, "", "")
                } else {
                    result.data?.let { viewModel.incidentResult.value = it }
                }
            }
        }
    }
}
