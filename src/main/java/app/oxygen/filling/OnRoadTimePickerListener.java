package app.oxygen.filling;

import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.UpdateFillingStatusActivity;
import com.calbetra.timepicker.TimePickerExtended;

import picker.TimePickerListener;
import app.res.IdResources;

/**
 * A dismissal does nothing. A reset is passed on to the on-road time picker's resetPickers.
 */
public final class OnRoadTimePickerListener implements TimePickerListener {
    public final UpdateFillingStatusActivity activity;

    public OnRoadTimePickerListener(UpdateFillingStatusActivity updateFillingStatusActivity) {
        this.activity = updateFillingStatusActivity;
    }

    @Override // picker.TimePickerListener
    public final void onPickerDismissed() {
    }

    @Override // picker.TimePickerListener
    public final void onPickerReset() {
        ((TimePickerExtended) this.activity.findCachedView(IdResources.pickerOnRoadTime)).resetPickers();
    }
}
