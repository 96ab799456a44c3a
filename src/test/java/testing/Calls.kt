package testing

import android.view.View
import android.widget.TextView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.incident.details.IncidentDetailsActivity
import com.brisazo.newmhemsapp.R

/** The logged-in crew's pending call, opened from the dashboard's row and accepted on its details screen (unless [accept] is false). */
object Calls {
    const val PENDING = "INC2400102"

    fun opened(accept: Boolean = true): IncidentDetailsActivity {
        val dashboard = Dashboards.open()
        Dashboards.row(dashboard, PENDING).performClick()
        val screen = Dashboards.next(dashboard) as IncidentDetailsActivity
        val status = { screen.findViewById<TextView>(R.id.txtIncidentStatus).text.toString() }
        until("call details") { screen.findViewById<TextView>(R.id.txtIncidentId).text.toString() == PENDING }
        if (accept) screen.findViewById<View>(R.id.btnAccept).performClick()
        if (accept) until("call accepted") { status() == screen.getString(R.string.ambulance_status_received) }
        return screen
    }
}
