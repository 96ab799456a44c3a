/*
 * Listens to the training time picker's range checks: a valid range needs no action, and an
 * invalid one calls resetPickers on the picker found in the activity.
 */
package app.melveren;

import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class TimePickerCallback implements TimePickerListener {
    public final AddDemoAndTrainingActivity activity;

    public TimePickerCallback(AddDemoAndTrainingActivity addDemoAndTrainingActivity) {
        this.activity = addDemoAndTrainingActivity;
    }

    /**
     * A valid range leaves the picker as it is.
     */
    @Override
    public final void onRangeValid() {
    }

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.activity.findView(IdResources.pickerTrainingTime)).resetPickers();
    }
}
