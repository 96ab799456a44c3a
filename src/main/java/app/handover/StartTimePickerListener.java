/*
 * Responds to range checks from the start time picker of the handover issue fragment. An invalid
 * range resets the picker, and a valid one needs no action.
 */
package app.handover;

import com.calbetra.timepicker.TimePickerExtended;

import app.resources.TimePickerListener;
import app.res.IdResources;

public final class StartTimePickerListener implements TimePickerListener {
    public final PatientHandoverIssueFragment fragment;

    public StartTimePickerListener(PatientHandoverIssueFragment patientHandoverIssueFragment) {
        this.fragment = patientHandoverIssueFragment;
    }

    @Override
    public final void onRangeValid() {
    }

    /**
     * Fetches the picker from the fragment's view cache each time the range turns out invalid.
     */
    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.fragment.findCachedView(IdResources.pickerStartTime)).resetPickers();
    }
}
