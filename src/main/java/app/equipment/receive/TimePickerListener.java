/*
 * Reacts to range checks on the received-time picker of ReceiveEquipmentActivity. A valid range
 * does nothing, while an invalid one looks up the pickerReceivedTime view through the activity's
 * cached views and calls resetPickers on it.
 */
package app.equipment.receive;

import com.brisazo.ambulanceapp.modules.fleetManagement.equipment.receiveEquipment.ReceiveEquipmentActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;

public final class TimePickerListener implements app.resources.TimePickerListener {

    public final ReceiveEquipmentActivity activity;

    public TimePickerListener(ReceiveEquipmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onRangeValid() {
    }

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.activity.findCachedView(IdResources.pickerReceivedTime)).resetPickers();
    }
}
