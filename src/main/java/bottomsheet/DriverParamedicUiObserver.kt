/*
 * One observer class serves two jobs, chosen by kind. For kind 0 it switches the crew fields to
 * driver only; for any other kind it mirrors a readiness flag onto the submit button.
 */
package bottomsheet

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity
import com.brisazo.newmhemsapp.R

/**
 * Kind 0 (driver role) shows only the driver field; any other kind follows the view model's
 * uiState: submit is enabled once the crew that the role needs is picked.
 */
class DriverParamedicUiObserver(private val activity: DriverParamedicSelectionActivity, private val kind: Int) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        when (kind) {
            // For kind 0, a false or null value changes nothing.
            0 -> if (value == true) {
                activity.findViewById<TextView>(R.id.txtDriverSelection).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.txtParamedicSelection).visibility = View.GONE
            }
            else -> {
                // Null counts as not ready, so the button stays disabled until true arrives.
                val ready = value == true
                val submit = activity.findViewById<Button>(R.id.btnSubmit)
                submit.isEnabled = ready
                // The background is swapped together with isEnabled, so the button's look always
                // matches its enabled state.
                submit.background = ContextCompat.getDrawable(
                    activity,
                    if (ready) R.drawable.app_general_button_gradient else R.drawable.app_general_button_disabled_gradient
                )
            }
        }
    }
}
