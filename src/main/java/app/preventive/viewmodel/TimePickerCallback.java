/*
 * Listens for range checks from the expected-on-road time picker. A valid range needs no action,
 * while an invalid one resets the picker's fields so the rejected time is not kept. A new instance
 * is attached each time a calendar day is picked.
 */
package app.preventive.viewmodel;

import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class TimePickerCallback implements TimePickerListener {
    public final PreventiveRequestActivity activity;

    public TimePickerCallback(PreventiveRequestActivity preventiveRequestActivity) {
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final void onRangeValid() {
    }

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).resetPickers();
    }
}
