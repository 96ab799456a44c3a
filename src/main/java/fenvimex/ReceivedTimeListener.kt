/*
 * Reacts to the range checks of the received-time picker. Only an invalid range does anything: it
 * looks up the picker by id in the activity and resets it.
 */
package fenvimex

import app.resources.TimePickerListener
import com.brisazo.ambulanceapp.modules.fleetManagement.stockIndent.receiveStock.ReceiveStockFormActivity
import com.brisazo.newmhemsapp.R
import com.calbetra.timepicker.TimePickerExtended

/**
 * Received-time picker of the receive form: a reset clears its wheels, as on the visitor form.
 */
class ReceivedTimeListener(private val activity: ReceiveStockFormActivity) : TimePickerListener {
    override fun onRangeValid() {
    }

    override fun onRangeInvalid() {
        activity.findViewById<TimePickerExtended>(R.id.pickerReceivedTime).resetPickers()
    }
}
