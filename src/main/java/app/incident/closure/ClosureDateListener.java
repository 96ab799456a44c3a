/*
 * Turns calendar picks and LiveData boolean changes on the incident closure screen into view model
 * updates and widget visibility, with the int mode choosing which step an instance serves.
 * onDateSelected stores the picked day in activity.viewModel. For the at-scene step it also limits
 * the at-scene time picker so it cannot fall before the start-from-base time on the same day.
 * onChanged reveals a step's time picker and button and fills its text field when true arrives, or
 * toggles the late-at-scene layout. All state lives in the activity's view model, which may be
 * null, so each branch checks it before use.
 */
package app.incident.closure;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import app.ui.DateUtils;

import java.util.Calendar;
import java.util.Date;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * The two callbacks read mode differently: onDateSelected handles 5, 0 and any other value, while
 * onChanged handles 1, 2, 3 and any other value, so mode 0 reaches the late-at-scene branch in
 * onChanged.
 */
public final class ClosureDateListener implements OnDateSelectedListener, Observer {

	/**
	 * Unrecognized values fall through to each method's default branch.
	 */
	public final int mode;
	public final IncidentClosureNewActivity activity;

	public ClosureDateListener (IncidentClosureNewActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected)
	{
		switch (mode) {
			case 5:

				IncidentClosureNewActivity activity = this.activity;

				// Resetting to epoch 0 before setting year (field 1), month (field 2, 0-based like
				// CalendarDay's) and day (field 5) gives every date built here the same time of
				// day, so two picks of the same day compare equal later.
				Calendar startFromBase = Calendar.getInstance();
				startFromBase.setTimeInMillis(0L);
				startFromBase.set(1, date.getYear());
				startFromBase.set(2, date.getMonth());
				startFromBase.set(5, date.getDay());
				IncidentClosureViewModel2 startModel = activity.viewModel;
				if (startModel != null) {
					startModel.startFromBaseDate = startFromBase.getTime();
					startModel.startFromBaseSelected.postValue(startModel.startFromBaseDate != null);
					// A new start day discards the saved start time, locks acknowledge editing and
					// wipes the working at-scene day, so the at-scene step has to be picked again
					// against the new start.
					startModel.savedStartFromBaseDate = null;
					startModel.acknowledgeEditable.postValue(false);
					startModel.atSceneDate = null;
					startModel.atSceneSelected.postValue(false);
					// Passing null clears savedAtSceneDate and posts false for atSceneEditable and
					// lateAtScene without running the date comparisons.
					startModel.updateAtSceneState((Date)null);
				}

				return;
			case 0:
				activity = this.activity;

				Calendar acknowledge = Calendar.getInstance();
				acknowledge.setTimeInMillis(0L);
				acknowledge.set(1, date.getYear());
				acknowledge.set(2, date.getMonth());
				acknowledge.set(5, date.getDay());
				IncidentClosureViewModel2 acknowledgeModel = activity.viewModel;
				if (acknowledgeModel != null) {
					// Only the working acknowledge date changes; savedAcknowledgeDate keeps its
					// value.
					acknowledgeModel.acknowledgeDate = acknowledge.getTime();
					acknowledgeModel.acknowledgeSelected.postValue(acknowledgeModel.acknowledgeDate != null);
				}

				return;

			default:
				activity = this.activity;

				Calendar atScene = Calendar.getInstance();
				atScene.setTimeInMillis(0L);
				atScene.set(1, date.getYear());
				atScene.set(2, date.getMonth());
				atScene.set(5, date.getDay());
				IncidentClosureViewModel2 atSceneModel = activity.viewModel;
				if (atSceneModel != null) {
					atSceneModel.atSceneDate = atScene.getTime();
					atSceneModel.atSceneSelected.postValue(atSceneModel.atSceneDate != null);
					// Resets the saved at-scene value and its editable and late flags, as in mode
					// 5.
					atSceneModel.updateAtSceneState((Date)null);
				}

				// Installed on every at-scene day pick; the callback calls resetPickers on this
				// picker whenever it reports an invalid range.
				TimePickerExtended atScenePicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAtSceneTime);
				atScenePicker.setListener(new TimePickerCallback(activity));
				// On the day the ambulance left base, the at-scene time must come after the start time
				atSceneModel = activity.viewModel;
				Date startDate;
				boolean sameDay;
				// Same day means exact equality: first against the working start date, built the
				// same way and so sharing its time of day, then against savedStartFromBaseDate.
				if (atSceneModel != null && (startDate = atSceneModel.startFromBaseDate) != null && startDate.compareTo(atSceneModel.atSceneDate) == 0) {
					sameDay = true;
				} else {
					sameDay = false;
				}

				if (!sameDay) {
					atSceneModel = activity.viewModel;
					if (atSceneModel != null) {
						startDate = atSceneModel.savedStartFromBaseDate;
						if (startDate != null && startDate.compareTo(atSceneModel.atSceneDate) == 0) {
							sameDay = true;
						} else {
							sameDay = false;
						}
					} else {
						sameDay = false;
					}

					if (!sameDay) {
						// Different days: the minimum is dropped so any time of day can be chosen.
						atScenePicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAtSceneTime);
						atScenePicker.setMinTime((Calendar)null);
						return;
					}
				}

				Calendar minTime = Calendar.getInstance();
				IncidentClosureViewModel2 savedModel = activity.viewModel;
				if (savedModel != null) {
					startDate = savedModel.savedStartFromBaseDate;
				} else {
					startDate = null;
				}

				// The bound prefers the saved start time; without one it takes whatever the
				// start-from-base picker currently shows.
				if (startDate == null) {
					TimePickerExtended startPicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerStartFromBaseTime);
					startDate = startPicker.getSelectedTime();
				}

				minTime.setTime(startDate);
				// Adding one minute makes the bound strict: a start of 10:15 gives a minimum
				// at-scene time of 10:16.
				minTime.add(Calendar.MINUTE, 1);
				atScenePicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAtSceneTime);
				atScenePicker.setMinTime(minTime);
				return;
		}


	}

	@Override
	public final void onChanged (Object it)
	{
		switch (mode) {
			case 1:
				IncidentClosureNewActivity activity = this.activity;

				TextView ackView;

				// Modes 1 to 3 unbox the value with a cast, so they need a non-null Boolean; on
				// false they leave every widget as it is.
				if ((boolean)it) {
					TimePickerExtended ackPicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAcknowledgeTime);
					// 0 is View.VISIBLE.
					ackPicker.setVisibility(0);
					MaterialButton ackButton = (MaterialButton) activity.findCachedViewById(IdResources.btnAcknowledge);
					ackButton.setVisibility(0);
					ackView = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtAcknowledge);
					IncidentClosureViewModel2 ackModel = activity.viewModel;
					String ackText;
					// The text is the select_calendar_time string filled with the stored date in
					// slash form, or empty when no acknowledge date is stored.
					if ((ackModel != null ? ackModel.acknowledgeDate : null) != null) {
						String formattedAck;
						if (ackModel != null) {
							Date ackDate = ackModel.acknowledgeDate;
							if (ackDate != null) {
								formattedAck = DateUtils.formatSlashDate(ackDate);
							} else {
								formattedAck = null;
							}
						} else {
							formattedAck = null;
						}

						ackText = activity.getString(R.string.select_calendar_time, formattedAck);
					} else {
						ackText = "";
					}

					ackView.setText(ackText);
				}

				return;
			case 2:
				activity = this.activity;
				// Same steps as mode 1, for the start-from-base picker, button and field.
				if ((boolean)it) {
					TimePickerExtended startPicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerStartFromBaseTime);
					startPicker.setVisibility(0);
					MaterialButton startButton = (MaterialButton) activity.findCachedViewById(IdResources.btnSetStartFromBaseTime);
					startButton.setVisibility(0);
					TextView startView = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtStartFromBase);
					IncidentClosureViewModel2 startModel = activity.viewModel;
					String startText;
					if ((startModel != null ? startModel.startFromBaseDate : null) != null) {
						String formattedStart;
						if (startModel != null) {
							Date startDate = startModel.startFromBaseDate;
							if (startDate != null) {
								formattedStart = DateUtils.formatSlashDate(startDate);
							} else {
								formattedStart = null;
							}
						} else {
							formattedStart = null;
						}

						startText = activity.getString(R.string.select_calendar_time, formattedStart);
					} else {
						startText = "";
					}

					startView.setText(startText);
				}
				return;
			case 3:

				activity = this.activity;
				// Same steps again, for the at-scene picker, button and field.
				if ((boolean)it) {
					TimePickerExtended atScenePicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAtSceneTime);
					atScenePicker.setVisibility(0);
					MaterialButton atSceneButton = (MaterialButton) activity.findCachedViewById(IdResources.btnSetAtSceneTime);
					atSceneButton.setVisibility(0);
					TextView atSceneView = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtAtScene);
					IncidentClosureViewModel2 atSceneModel = activity.viewModel;
					String atSceneText;
					if ((atSceneModel != null ? atSceneModel.atSceneDate : null) != null) {
						String formattedAtScene;
						if (atSceneModel != null) {
							Date atSceneDate = atSceneModel.atSceneDate;
							if (atSceneDate != null) {
								formattedAtScene = DateUtils.formatSlashDate(atSceneDate);
							} else {
								formattedAtScene = null;
							}
						} else {
							formattedAtScene = null;
						}

						atSceneText = activity.getString(R.string.select_calendar_time, formattedAtScene);
					} else {
						atSceneText = "";
					}

					atSceneView.setText(atSceneText);
				}

				return;
			default:
				activity = this.activity;

				int visibility;
				// Null or false hides the late-at-scene layout (8 is View.GONE); only true shows
				// it.
				if (Boolean.TRUE.equals(it)) {
					visibility = 0;
				} else {
					visibility = 8;
				}

				((LinearLayout) activity.findCachedViewById(IdResources.layoutLateAtScene)).setVisibility(visibility);
				return;
		}
	}
}
