/*
 * Handles range checks for the pickerBreakdownTime picker of the given activity: valid ranges are
 * ignored, and invalid ones reset the picker.
 */
package app.complaint.callbacks;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.resources.TimePickerListener;
import app.res.IdResources;

public final class BreakdownTimeListener implements TimePickerListener {

    public final ComplaintRequestActivity activity;

    public BreakdownTimeListener(final ComplaintRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeValid() {

    }

    /**
     * Casts the cached view because resetPickers exists only on TimePickerExtended.
     */
    @Override
    public void onRangeInvalid() {
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerBreakdownTime)).resetPickers();
    }

}
