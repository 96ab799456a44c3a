/*
 * Handles the on-scene screen's buttons, choosing by kind at click time; any kind other than 0
 * starts the closure check.
 */
package app.incident

import android.app.Activity
import android.view.View
import androidx.lifecycle.viewModelScope
import app.domain.RequestParams
import app.ui.CallDialogHelper
import util.ViewInflater
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity
import kotlinx.coroutines.launch

/**
 * Buttons of the on-scene call screen: [kind] 0 calls the control desk, 1 asks the server to
 * check the details before the call is closed.
 */
class IncidentClickListener(
    val activity: OnSceneIncidentDetailsActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> CallDialogHelper.showCallDialog(activity)
            else -> {
                val viewModel = activity.viewModel
                val prefs = activity.getSharedPreferences("generalPref", Activity.MODE_PRIVATE)
                val requestParams = RequestParams()
                // When the preferences are missing, incidentId is the string "-1" and type is -1,
                // and these defaults are sent as they are.
                requestParams.put("incidentId", prefs.getString("incidentId", "-1"))
                requestParams.put("type", prefs.getInt("loginType", -1))
                // closureState is marked loading before the launch, so its observer hides the
                // submit button before the request can start.
                ViewInflater.setLoading(true, viewModel.closureState)
                // Because it is launched in viewModelScope, the check is cancelled if the view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.validatePatientDetailsCoroutine(requestParams)
                }
            }
        }
    }
}
