/*
 * Callback from the driver sheet. It copies the picked model's name to the driver field, and its
 * mobile number and id to the view model.
 */
package bottomsheet

import android.widget.TextView
import app.model.ServerModel
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity
import com.brisazo.newmhemsapp.R

/** The driver picked in the searchable sheet: shown in the driver field and kept for submit. */
class DriverSelectionListener(private val activity: DriverParamedicSelectionActivity) : (ServerModel?) -> Unit {
    override fun invoke(selected: ServerModel?) {
        // A null pick changes nothing.
        if (selected == null) return
        activity.findViewById<TextView>(R.id.txtDriverSelection).text = selected.name
        // A model without a value stores an empty mobile number. selectDriver runs last, so
        // uiState is recomputed after the mobile number is stored.
        activity.viewModel.driverMobile = selected.value ?: ""
        activity.viewModel.selectDriver(selected.id)
    }
}
