/*
 * Reacts to time-range checks for the requested time. A valid range needs no action, while an
 * invalid one resets the requested time picker so the rejected time does not stay selected.
 */
package app.accidental.request;

import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class TimePickerCallback implements TimePickerListener {
    public final AccidentalRequestActivity activity;

    public TimePickerCallback(AccidentalRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeValid() {}

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerRequestedTime)).resetPickers();
    }
}
