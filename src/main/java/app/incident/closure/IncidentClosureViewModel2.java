/*
 * Holds the closure screen's state: for acknowledge, start from base and at scene, a working date
 * set by calendar picks and a saved date, plus LiveData flags that observers turn into widget
 * changes. currentTime is taken once at construction and serves as now for the lateness check.
 */
package app.incident.closure;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

public final class IncidentClosureViewModel2 extends AndroidViewModel {

	public Date acknowledgeDate;
	public Date savedAcknowledgeDate;
	public Date startFromBaseDate;
	public Date savedStartFromBaseDate;
	public Date atSceneDate;
	public Date savedAtSceneDate;
	public MutableLiveData<Boolean> acknowledgeSelected = new MutableLiveData<>();
	public MutableLiveData<Boolean> baseSelected;
	public MutableLiveData<Boolean> startFromBaseSelected;
	public MutableLiveData<Boolean> acknowledgeEditable;
	public MutableLiveData<Boolean> atSceneSelected;
	public MutableLiveData<Boolean> atSceneEditable;
	public MutableLiveData<Boolean> lateAtScene;
	public Date currentTime;

	public IncidentClosureViewModel2 (Application application) {
		super(application);
		baseSelected = new MutableLiveData<>();
		startFromBaseSelected = new MutableLiveData<>();
		acknowledgeEditable = new MutableLiveData<>();
		atSceneSelected = new MutableLiveData<>();
		atSceneEditable = new MutableLiveData<>();
		lateAtScene = new MutableLiveData<>();
		currentTime = new Date();
	}

	/**
	 * Posts false to both flags first; postValue dispatches only the last value pending, so
	 * observers see the outcome, not the reset. A non-null date needs savedStartFromBaseDate set,
	 * since Date.before throws on null. Example: start 10:00, now 10:20, at scene 10:30 gives
	 * editable and late true; at scene 09:50 gives editable false.
	 */
	public final void updateAtSceneState (Date atSceneDate)
	{
		savedAtSceneDate = atSceneDate;
		atSceneEditable.postValue(false);
		lateAtScene.postValue(false);
		Date saved = savedAtSceneDate;
		if (saved != null) {
			boolean notBeforeStart;
			if (saved != null && !saved.before(savedStartFromBaseDate)) {
				notBeforeStart = true;
			} else {
				notBeforeStart = false;
			}

			if (!notBeforeStart) {
				atSceneEditable.postValue(false);
				return;
			}

			Date current = savedAtSceneDate;
			boolean notAfterNow;
			if (current == null || current.after(currentTime)) {
				notAfterNow = false;
			} else {
				notAfterNow = true;
			}

			atSceneEditable.postValue(true);
			if (notAfterNow) {
				return;
			}

			MutableLiveData<Boolean> late = lateAtScene;
			current = savedAtSceneDate;
			Boolean afterNow = current != null ? current.after(currentTime) : null;
			late.postValue(afterNow);
		}
	}
}
