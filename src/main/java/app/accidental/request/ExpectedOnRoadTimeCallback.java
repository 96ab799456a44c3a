/*
 * Listens to the expected on-road time picker and clears it whenever it reports an invalid range;
 * a valid range leaves it untouched.
 */
package app.accidental.request;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

/**
 * Handles expected on road time picker callback
 */
public final class ExpectedOnRoadTimeCallback implements TimePickerListener {


    public final AccidentalRequestActivity activity;

    public ExpectedOnRoadTimeCallback(AccidentalRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).resetPickers();
    }

    @Override
    public final void onRangeValid() {
        // No action needed
    }
}
