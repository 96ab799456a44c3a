/*
 * Listens to the expected on-road time picker. A valid range needs no action, while an invalid
 * range resets the picker so the bad time is not kept.
 */
package app.maintenance;

import com.brisazo.ambulanceapp.modules.maintenance.requestDetails.RequestDetailsActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class ExpectedTimeListener implements TimePickerListener {
    public final RequestDetailsActivity activity;

    public ExpectedTimeListener(RequestDetailsActivity requestDetailsActivity) {
        this.activity = requestDetailsActivity;
    }

    @Override
    public void onRangeValid() {
    }

    @Override
    public void onRangeInvalid() {
        ((TimePickerExtended) this.activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).resetPickers();
    }
}
