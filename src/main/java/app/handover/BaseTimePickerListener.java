/*
 * Responds to range checks from the base-time picker of the patient condition fragment. A valid
 * range leaves the picker as it is, and an invalid one resets it.
 */
package app.handover;

import com.calbetra.timepicker.TimePickerExtended;

import app.resources.TimePickerListener;
import app.res.IdResources;

public final class BaseTimePickerListener implements TimePickerListener {
    public final PatientConditionFragment fragment;

    public BaseTimePickerListener(PatientConditionFragment patientConditionFragment) {
        this.fragment = patientConditionFragment;
    }

    @Override
    public final void onRangeValid() {
    }

    /**
     * The picker is looked up again through the fragment's view cache on each call.
     */
    @Override
    public final void onRangeInvalid() {
        ((TimePickerExtended) this.fragment.findCachedView(IdResources.pickerStartFromBaseTime)).resetPickers();
    }
}
