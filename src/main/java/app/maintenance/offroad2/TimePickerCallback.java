/*
 * Range listener attached to the expected on-road time picker each time a date is picked. A valid
 * range needs no action. An invalid range calls resetPickers, so the user must choose the time
 * again.
 */
package app.maintenance.offroad2;

import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class TimePickerCallback implements TimePickerListener {
    public final OffroadRequestActivity activity;

    public TimePickerCallback(OffroadRequestActivity offroadRequestActivity) {
        this.activity = offroadRequestActivity;
    }

    @Override
    public final void onRangeValid() {
    }

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.activity._$_findCachedViewById(IdResources.pickerExpectedOnRoadTime)).resetPickers();
    }
}
