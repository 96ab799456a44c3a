/*
 * Resets the expected-on-road time picker each time it reports an invalid range, and does nothing
 * for a valid one.
 */
package app.obdemex;

import com.brisazo.ambulanceapp.modules.maintenance.obdeMexRequest.ObdeMexRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class TimePickerCallback implements TimePickerListener {

    public final ObdeMexRequestActivity activity;

    public TimePickerCallback(ObdeMexRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRangeValid() {}

    /**
     * The picker is looked up through the activity on each call, so the reset always hits the view
     * currently shown.
     */
    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).resetPickers();
    }
}
