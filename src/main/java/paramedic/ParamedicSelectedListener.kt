/*
 * Passed as a (ServerModel?) -> Unit callback; a null pick changes nothing.
 */
package paramedic

import android.widget.TextView
import app.model.ServerModel
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity
import com.brisazo.newmhemsapp.R

/** The paramedic picked in the searchable sheet: shown in the paramedic field and kept for submit. */
class ParamedicSelectedListener(private val activity: DriverParamedicSelectionActivity) : (ServerModel?) -> Unit {
    override fun invoke(selected: ServerModel?) {
        if (selected == null) return
        activity.findViewById<TextView>(R.id.txtParamedicSelection).text = selected.name
        // A null value on the model is stored as empty text, so paramedicMobile holds text after
        // every pick.
        activity.viewModel.paramedicMobile = selected.value ?: ""
        activity.viewModel.selectParamedic(selected.id)
    }
}
