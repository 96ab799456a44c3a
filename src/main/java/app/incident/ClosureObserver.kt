/*
 * Observes on-scene closure streams for OnSceneIncidentDetailsActivity, with kind, fixed at
 * construction, choosing the branch on each change; any kind other than 0 takes the Boolean
 * branch. The result branch swaps the progress bar and the submit button so the button is hidden
 * while loading, then shows an error or opens the closure screen. The other branch enables and
 * restyles the submit button.
 */
package app.incident

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import api2.ApiResult
import api2.ApiErrorMessagesKt.showErrorDialog
import app.ui.ErrorBottomSheet
import com.brisazo.ambulanceapp.modules.incident.closure.OnSceneIncidentClosureActivity
import com.brisazo.ambulanceapp.modules.incident.onSceneCall.OnSceneIncidentDetailsActivity
import com.brisazo.newmhemsapp.R
import api2.ApiErrorMessagesKt

/**
 * Closing an on-scene call: [kind] 0 is the server's check of the details, 1 whether the submit
 * button may be pressed.
 */
class ClosureObserver(
    val activity: OnSceneIncidentDetailsActivity,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> activity.run {
                // A null or non-ApiResult value throws here, so this branch must only observe
                // ApiResult streams.
                val result = value as ApiResult<*>
                findViewById<ProgressBar>(R.id.progressIncidentDetails).visibility =
                    if (result.loading) View.VISIBLE else View.GONE
                findViewById<Button>(R.id.btnSubmitClosureDetails).visibility =
                    if (result.loading) View.GONE else View.VISIBLE
                val error = result.error
                if (error != null) {
                    // Code 1: some patient details are still missing.
                    if (error.code == 1) {
                        ErrorBottomSheet(
                            getString(R.string.closure_form_title), getString(R.string.closure_form_validation),
                            false, false, null, null, null, null, null, null, 2040
                        ).show(supportFragmentManager, "ErrorBSDialog")
                    } else {
                        showErrorDialog(error, supportFragmentManager, this, "", "")
                    }
                } else if (result.data != null) {
                    // Only a result with data and no error opens the closure screen, and each such
                    // update opens it again; updates that only report loading change nothing else.
                    startActivity(Intent(this, OnSceneIncidentClosureActivity::class.java))
                }
            }

            else -> activity.run {
                // Only Boolean true enables the button; false, null or any other value disables
                // it.
                val enabled = value == true
                findViewById<Button>(R.id.btnSubmitClosureDetails).isEnabled = enabled
                findViewById<Button>(R.id.btnSubmitClosureDetails).background = ContextCompat.getDrawable(
                    this,
                    if (enabled) R.drawable.app_general_button_gradient else R.drawable.app_general_button_disabled_gradient
                )
            }
        }
    }
}
