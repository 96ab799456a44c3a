/*
 * Time picker listener that ClosureDateListener installs on the at-scene picker: a valid range
 * needs nothing, while an invalid one calls resetPickers on that picker.
 */
package app.incident.closure;

import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.resources.TimePickerListener;

public final class TimePickerCallback implements TimePickerListener {

	public final IncidentClosureNewActivity activity;

	public TimePickerCallback(IncidentClosureNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRangeValid() { }

	@Override
	public final void onRangeInvalid() {
		((TimePickerExtended) activity.findCachedViewById(IdResources.pickerAtSceneTime)).resetPickers();
	}
}
