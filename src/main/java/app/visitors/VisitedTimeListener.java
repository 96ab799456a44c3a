/*
 * Reacts to time-range checks for AddVisitorsActivity: an invalid range clears the activity's
 * visited-time picker through resetPickers, and a valid range takes no action.
 */
package app.visitors;

import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class VisitedTimeListener implements TimePickerListener {
    public final AddVisitorsActivity activity;

    public VisitedTimeListener(AddVisitorsActivity addVisitorsActivity) {
        this.activity = addVisitorsActivity;
    }

    @Override
    public final void onRangeInvalid() {
        // The picker is looked up by id from the activity each time the range fails; this listener
        // holds no reference to it.
        int i = IdResources.pickerVisitedTime;
        ((TimePickerExtended) this.activity.findCachedViewById(i)).resetPickers();
    }

    @Override
    public final void onRangeValid() {
    }
}
