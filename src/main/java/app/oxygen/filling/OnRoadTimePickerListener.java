/*
 * Listens to the on-road time picker's range checks and resets its pickers whenever the chosen
 * time is reported out of range, while valid choices are left untouched.
 */
package app.oxygen.filling;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.resources.TimePickerListener;
import app.res.IdResources;

public final class OnRoadTimePickerListener implements TimePickerListener {
    public final UpdateFillingStatusActivity activity;

    public OnRoadTimePickerListener(UpdateFillingStatusActivity updateFillingStatusActivity) {
        this.activity = updateFillingStatusActivity;
    }

    @Override // picker.TimePickerListener
    public final void onRangeValid() {
    }

    /**
     * Resetting happens only on an invalid range, and the matching valid callback above does
     * nothing.
     */
    @Override // picker.TimePickerListener
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.activity.findCachedView(IdResources.pickerOnRoadTime)).resetPickers();
    }
}
