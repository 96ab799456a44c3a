/*
 * Handles range checks for the pickerAtSceneTime picker of the given activity: valid ranges are
 * ignored, and invalid ones reset the picker.
 */
package app.complaint.callbacks;

import com.brisazo.ambulanceapp.modules.complaintAndReplacement.request.ComplaintRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.resources.TimePickerListener;
import app.res.IdResources;

public final class SceneTimeListener implements TimePickerListener {

    public final ComplaintRequestActivity activity;

    public SceneTimeListener(ComplaintRequestActivity activity) {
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
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerAtSceneTime)).resetPickers();
    }

}
