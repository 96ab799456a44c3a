/*
 * Watches the expected on-road time picker's range: a valid range needs no action, and an invalid
 * one resets that picker, found among the activity's cached views.
 */
package app.maintenance.request;

import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;

public final class TimePickerListener implements app.resources.TimePickerListener {
    public final BreakdownRequestActivity activity;

    public TimePickerListener(BreakdownRequestActivity breakdownRequestActivity) {
        this.activity = breakdownRequestActivity;
    }

    @Override
    public final void onRangeValid() {
    }

    @Override
    public final void onRangeInvalid() {
        // Looked up on each call, so the picker must be in the activity's layout when a range is
        // rejected.
        TimePickerExtended pickerExpectedOnRoadTime = (TimePickerExtended) this.activity.findCachedView(IdResources.pickerExpectedOnRoadTime);
        pickerExpectedOnRoadTime.resetPickers();
    }
}
