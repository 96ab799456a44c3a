/*
 * Listens to the start-from-base time picker. When the picker reports an invalid range its pickers
 * are reset; a valid range needs no action.
 */
package app.complaint.callbacks;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.resources.TimePickerListener;
import app.res.IdResources;

public final class StartTimeHandler implements TimePickerListener {
    public final ComplaintRequestActivity activity;

    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerStartFromBaseTime)).resetPickers();
    }

    @Override
    public final void onRangeValid() {
    }

    public StartTimeHandler(ComplaintRequestActivity activity) {
        this.activity = activity;
    }
}
