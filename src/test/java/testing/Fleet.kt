package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brisazo.ambulanceapp.modules.dashboard.Dashboards
import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.equipmentRequest.EquipmentRequestFormActivity
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.stockRequest.StockRequestFormActivity
import com.brisazo.newmhemsapp.R
import org.robolectric.Shadows.shadowOf

/**
 * Stock and equipment requests through the fleet's screens: the request list that the dashboard grid's Fleet management
 * opens for the logged-in user, the crew's request form on it, and a supervisor's approval.
 */
object Fleet {
    /** The stock (or equipment) request list that the user's rights open from Fleet management; [shift] answers the crew's start-of-shift sheets first. */
    fun list(stock: Boolean, shift: Boolean = false): FragmentActivity {
        val dashboard = Dashboards.open(shift)
        press(Dashboards.feature(dashboard, R.string.dash_fleet_management))
        val fleet = Dashboards.next(dashboard)
        press(fleet.findViewById(if (stock) R.id.lytStockManagement else R.id.lytEquipmentManagement))
        return Dashboards.next(fleet) as FragmentActivity
    }

    /** The first row of a list's requests (the newest), once listed. */
    fun row(list: Activity): View {
        val rows = list.findViewById<RecyclerView>(R.id.recStockRequest) ?: list.findViewById(R.id.recEquipmentRequest)
        return await("request row") { rows.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { it.findViewById<TextView>(R.id.txtStatus).text.isNotEmpty() } }
    }

    /** The status that a list shows for its newest request. */
    fun status(list: Activity) = row(list).findViewById<TextView>(R.id.txtStatus).text.toString()

    /** Presses the list's newest request and [button] on the sheet that asks about it (OK to dispatch or receive, Yes to approve or edit); the screen that this opens. */
    fun open(list: Activity, button: Int = R.id.btnOk): Activity {
        press(row(list).findViewById(R.id.imgAction))
        press(Dashboards.sheet((list as FragmentActivity).supportFragmentManager, "ErrorBSDialog").findViewById(button))
        return Dashboards.next(list)
    }

    /**
     * The crew's new stock request form (the crew's first dashboard of the test), opened from their list: [count] of the
     * first medicine (and [second] of the next one, if any), the first district manager, the remark Other with one typed in
     * and today as the expected date.
     */
    fun stockForm(count: Int, second: Int = 0): StockRequestFormActivity {
        val list = list(stock = true, shift = true)
        press(list.findViewById(R.id.btnSubmitStockRequest))
        val form = Dashboards.next(list) as StockRequestFormActivity
        val rows = form.findViewById<RecyclerView>(R.id.recAmbulanceStock)
        press(await("stock types") { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btnAdd) })
        sheet(form, "StockBottomSheetDialog", R.id.recStock) { row ->
            press(row.findViewById(R.id.chkConsumableUnits))
            row.findViewById<EditText>(R.id.eTxtConsumableCounts).setText(count.toString())
            if (second > 0) {
                val next = await("second medicine") { (row.parent as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView }
                press(next.findViewById(R.id.chkConsumableUnits))
                next.findViewById<EditText>(R.id.eTxtConsumableCounts).setText(second.toString())
            }
        }
        manager(form)
        press(form.findViewById(R.id.txtSelectStandardRemark))
        sheet(form, "CommonServerModelListBS", R.id.recRemarkList, 2) { tick(it) }
        form.findViewById<EditText>(R.id.eTxtRemark).setText("For the night shift")
        expectedToday(form)
        return form
    }

    /**
     * The crew's new equipment request form (the crew's first dashboard of the test), opened from their list: [count] of
     * the add sheet's first equipment (the sheet and that row first given to [added], as the crew sees them), the first
     * district manager, the first remark and today as the expected date.
     */
    fun equipmentForm(count: Int, added: (sheet: View, row: View) -> Unit = { _, _ -> }): EquipmentRequestFormActivity {
        val list = list(stock = false, shift = true)
        press(list.findViewById(R.id.btnSubmitEquipmentRequest))
        val form = Dashboards.next(list) as EquipmentRequestFormActivity
        press(form.findViewById(R.id.btnAdd))
        sheet(form, "EquipmentBottomSheetDialog", R.id.recEquipments) { row ->
            added(Dashboards.sheet(form.supportFragmentManager, "EquipmentBottomSheetDialog"), row)
            row.findViewById<EditText>(R.id.eTxtConsumableCounts).setText(count.toString())
        }
        manager(form)
        press(form.findViewById(R.id.txtSelectStandardRemark))
        sheet(form, "CommonServerModelListBS", R.id.recRemarkList) { press(it) }
        expectedToday(form)
        return form
    }

    /** Sends a filled request form; the crew's list that it returns to. */
    fun send(form: Activity): Activity {
        press(form.findViewById(R.id.btnSubmit))
        return Dashboards.next(form)
    }

    /**
     * A supervisor's approval of the newest request on their stock (or equipment) list: its row, Yes on the sheet and,
     * once the approve screen shows the request, Submit; returns the approve screen.
     */
    fun approve(stock: Boolean): Activity {
        val screen = open(list(stock), R.id.btnYes)
        until("request shown") { screen.findViewById<TextView>(R.id.txtDistrictManager).text.isNotEmpty() }
        press(screen.findViewById(R.id.btnSubmit))
        return screen
    }

    private fun manager(form: FragmentActivity) {
        press(form.findViewById(R.id.txtDistrictManager))
        sheet(form, "DistrictManagerBS", R.id.recDistrictManager) { tick(it) }
    }

    private fun expectedToday(form: Activity) {
        press(form.findViewById(R.id.imgEditExpectedDate))
        press(today(form.findViewById(R.id.calendarStockExpectedDate))!!) // the calendar opens on this month
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ticks a sheet's [row]: its check box or radio button, or the row itself when it has none. */
    fun tick(row: View) = press(all(row).firstOrNull { it is CompoundButton } ?: row)

    /** Waits for the row at [position] of the form's sheet shown under [tag], lets [fill] fill it, and confirms the sheet. */
    fun sheet(form: FragmentActivity, tag: String, listId: Int, position: Int = 0, fill: (View) -> Unit) {
        val sheet = Dashboards.sheet(form.supportFragmentManager, tag)
        val rows = sheet.findViewById<RecyclerView>(listId)
        fill(await("$tag row") { rows.findViewHolderForAdapterPosition(position)?.itemView })
        shadowOf(Looper.getMainLooper()).idle()
        press(sheet.findViewById(R.id.lytSubmit))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
