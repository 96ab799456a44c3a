/*
 * A LiveData observer that, depending on its kind, reveals crew fields on the activity once a
 * selection flag turns true.
 */
package bottomsheet

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.brisazo.ambulanceapp.modules.login.driverparamedic.DriverParamedicSelectionActivity
import com.brisazo.newmhemsapp.R

/**
 * The role's crew fields on DriverParamedicSelectionActivity: kind 0 (both crew members) shows the
 * driver and the paramedic field, any other kind (paramedic) only the paramedic field.
 */
class DriverParamedicObserver(private val activity: DriverParamedicSelectionActivity, private val kind: Int) :
    Observer<Boolean> {
    override fun onChanged(selected: Boolean?) {
        // Only true acts. False and null leave the visibility as it was, so nothing here hides a
        // field again.
        if (selected != true) return
        activity.findViewById<TextView>(R.id.txtParamedicSelection).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.txtDriverSelection).visibility =
            if (kind == 0) View.VISIBLE else View.GONE
    }
}
