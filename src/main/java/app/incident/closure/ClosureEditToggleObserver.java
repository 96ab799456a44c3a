/*
 * Reacts to boolean LiveData values that mark a closure step as confirmed, locking that step and
 * opening the next one, with mode choosing the step. On true it writes the step's saved date and
 * time into its text field and hides the step's calendar, time picker and button. It then sets the
 * next step's calendar minimum to the saved day, falling back to today. Modes 1 and the default
 * also clear or set an error and enable or disable the next step's edit icon and field to match
 * the value; mode 0 enables the start-from-base fields on true and disables them on false. Dates
 * come from activity.viewModel, read afresh at each use and checked for null.
 */
package app.incident.closure;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import com.calbetra.timepicker.TimePickerExtended;

import app.res.IdResources;
import kotlin.Unit;
import app.ui.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Each mode links one step to the next: 0 from acknowledge to start from base, 1 from start from
 * base to at scene, and any other value from at scene to from scene.
 */
public final class ClosureEditToggleObserver implements Observer {

	public final int mode;
	public final IncidentClosureNewActivity activity;

	public ClosureEditToggleObserver (IncidentClosureNewActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onChanged (Object it)
	{

		switch (mode) {
			case 0: {
				IncidentClosureNewActivity activity = this.activity;
				// Mode 0 unboxes without a null check, so it needs a non-null Boolean.
				boolean acknowledged = (Boolean)it;
				if (acknowledged) {
					ImageView editStart = (ImageView) activity.findCachedViewById(IdResources.imgEditStartFromBase);
					editStart.setEnabled(true);
					TextInputEditText startText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtStartFromBase);
					startText.setEnabled(true);
					TextView ackView = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtAcknowledge);
					String ackText;
					if (acknowledged) {
						// The field shows the saved acknowledge date in slash form, a space, then
						// its time from formatTimeLocale, each read from the view model
						// separately.
						StringBuilder builder = new StringBuilder();
						IncidentClosureViewModel2 ackModel = activity.viewModel;
						Date savedAck;
						if (ackModel != null) {
							savedAck = ackModel.savedAcknowledgeDate;
						} else {
							savedAck = null;
						}

						String part;
						if (savedAck != null) {
							part = DateUtils.formatSlashDate(savedAck);
						} else {
							part = null;
						}

						StringBuilder withDate = builder.append(part).append(' ');
						ackModel = activity.viewModel;
						if (ackModel != null) {
							savedAck = ackModel.savedAcknowledgeDate;
						} else {
							savedAck = null;
						}

						if (savedAck != null) {
							part = DateUtils.formatTimeLocale(savedAck);
						} else {
							part = null;
						}

						ackText = withDate.append(part).toString();
					} else {
						ackText = "";
					}

					ackView.setText(ackText);
					MaterialCalendarView ackCalendar = (MaterialCalendarView) activity.findCachedViewById(IdResources.calendarAcknowledge);
					// 8 is View.GONE: once confirmed, the acknowledge calendar, picker and button
					// are hidden.
					ackCalendar.setVisibility(8);
					TimePickerExtended ackPicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAcknowledgeTime);
					ackPicker.setVisibility(8);
					MaterialButton ackButton = (MaterialButton) activity.findCachedViewById(IdResources.btnAcknowledge);
					ackButton.setVisibility(8);
					IncidentClosureViewModel2 timeModel = activity.viewModel;
					long time;
					// With no saved acknowledge date the bound falls back to the current moment,
					// so the start calendar cannot go before today.
					if (timeModel != null && timeModel.savedAcknowledgeDate != null) {
						time = timeModel.savedAcknowledgeDate.getTime();
					} else {
						time = Calendar.getInstance().getTimeInMillis();
					}

					Date ackDate = new Date(time);
					// The start-from-base calendar may not go before the acknowledge date
					MaterialCalendarView.StateBuilder startState = ((MaterialCalendarView) activity.findCachedViewById(IdResources.calendarStartFromBaseDate)).state().edit();
					Locale locale = Locale.getDefault();
					SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", locale);
					int year = Integer.parseInt(yearFormat.format(ackDate));
					locale = Locale.getDefault();
					// M yields the month as 1 to 12 while CalendarDay.from takes a 0-based month,
					// hence month - 1 below: a month formatted as 7 with day 05 becomes
					// CalendarDay.from(year, 6, 5).
					SimpleDateFormat monthFormat = new SimpleDateFormat("M", locale);
					int month = Integer.parseInt(monthFormat.format(ackDate));
					locale = Locale.getDefault();
					SimpleDateFormat dayFormat = new SimpleDateFormat("dd", locale);
					startState.setMinimumDate(CalendarDay.from(year, month - 1, Integer.parseInt(dayFormat.format(ackDate))));
					// The new minimum applies only once the edited state is committed.
					startState.commit();
				} else {
					// On false the start-from-base edit icon and field are disabled; the
					// acknowledge widgets keep their current visibility.
					ImageView editStart = (ImageView) activity.findCachedViewById(IdResources.imgEditStartFromBase);
					editStart.setEnabled(false);
					TextInputEditText startText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtStartFromBase);
					startText.setEnabled(false);
				}
				return;
			}
			case 1: {
				IncidentClosureNewActivity activity = this.activity;
				// In mode 1 a null value is ignored, leaving every widget as it was.
				if (it != null) {
					boolean started = ((Boolean)it).booleanValue();
					if (started) {
						TextInputLayout startLayout = (TextInputLayout) activity.findCachedViewById(IdResources.tilStartFromBase);
						// Confirming clears any earlier error on the start-from-base layout.
						startLayout.setError((CharSequence)null);
						TextView startView = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtStartFromBase);
						String startText;
						if (started) {
							StringBuilder builder = new StringBuilder();
							IncidentClosureViewModel2 startModel = activity.viewModel;
							Date savedStart;
							if (startModel != null) {
								savedStart = startModel.savedStartFromBaseDate;
							} else {
								savedStart = null;
							}

							String part;
							if (savedStart != null) {
								part = DateUtils.formatSlashDate(savedStart);
							} else {
								part = null;
							}

							StringBuilder withDate = builder.append(part).append(' ');
							startModel = activity.viewModel;
							if (startModel != null) {
								savedStart = startModel.savedStartFromBaseDate;
							} else {
								savedStart = null;
							}

							if (savedStart != null) {
								part = DateUtils.formatTimeLocale(savedStart);
							} else {
								part = null;
							}

							startText = withDate.append(part).toString();
						} else {
							startText = "";
						}

						startView.setText(startText);
						// The confirmed start step's calendar, picker and button are hidden.
						MaterialCalendarView startCalendar = (MaterialCalendarView) activity.findCachedViewById(IdResources.calendarStartFromBaseDate);
						startCalendar.setVisibility(8);
						TimePickerExtended startPicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerStartFromBaseTime);
						startPicker.setVisibility(8);
						MaterialButton startButton = (MaterialButton) activity.findCachedViewById(IdResources.btnSetStartFromBaseTime);
						startButton.setVisibility(8);
						IncidentClosureViewModel2 timeModel = activity.viewModel;
						long time;
						// The at-scene calendar's minimum is the saved start day, or today when
						// none is saved.
						if (timeModel != null && timeModel.savedStartFromBaseDate != null) {
							time = timeModel.savedStartFromBaseDate.getTime();
						} else {
							time = Calendar.getInstance().getTimeInMillis();
						}

						Date startDate = new Date(time);
						// The at-scene calendar may not go before the start-from-base date
						MaterialCalendarView.StateBuilder atSceneState = ((MaterialCalendarView) activity.findCachedViewById(IdResources.calendarAtSceneDate)).state().edit();
						Locale locale = Locale.getDefault();
						SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", locale);
						int year = Integer.parseInt(yearFormat.format(startDate));
						locale = Locale.getDefault();
						SimpleDateFormat monthFormat = new SimpleDateFormat("M", locale);
						int month = Integer.parseInt(monthFormat.format(startDate));
						locale = Locale.getDefault();
						SimpleDateFormat dayFormat = new SimpleDateFormat("dd", locale);
						// Same conversion as mode 0: the 1-based formatted month is lowered by one
						// for CalendarDay.
						atSceneState.setMinimumDate(CalendarDay.from(year, month - 1, Integer.parseInt(dayFormat.format(startDate))));
						atSceneState.commit();
					} else {
						// On false the start text is blanked and the error shows on its layout.
						TextInputEditText startText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtStartFromBase);
						startText.setText("");
						TextInputLayout startLayout = (TextInputLayout) activity.findCachedViewById(IdResources.tilStartFromBase);
						startLayout.setError("Start From Base Date time can not be empty or smaller than Acknowledge date time.");
					}

					// The at-scene edit icon and field follow the value: enabled on true, disabled
					// on false.
					ImageView editAtScene = (ImageView) activity.findCachedViewById(IdResources.imgEditStartAtScene);
					editAtScene.setEnabled(started);
					TextInputEditText atSceneText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtAtScene);
					atSceneText.setEnabled(started);
				}

				return;
			}
			default: {

				IncidentClosureNewActivity activity = this.activity;
				// handled stays null only when the value is null, which sends control to the
				// lock-out block below.
				Object handled = null;
				if (it != null) {
					boolean atScene = ((Boolean)it).booleanValue();
					if (atScene) {
						TextInputLayout atSceneLayout = (TextInputLayout) activity.findCachedViewById(IdResources.tilAtScene);
						// On true: clear the at-scene error, show the saved at-scene date and
						// time, hide the at-scene calendar, picker and button, then bound the
						// from-scene calendar.
						atSceneLayout.setError((CharSequence)null);
						TextView atSceneView = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtAtScene);
						String atSceneText;
						if (atScene) {
							StringBuilder builder = new StringBuilder();
							IncidentClosureViewModel2 atSceneModel = activity.viewModel;
							Date savedAtScene;
							if (atSceneModel != null) {
								savedAtScene = atSceneModel.savedAtSceneDate;
							} else {
								savedAtScene = null;
							}

							String part;
							if (savedAtScene != null) {
								part = DateUtils.formatSlashDate(savedAtScene);
							} else {
								part = null;
							}

							StringBuilder withDate = builder.append(part).append(' ');
							atSceneModel = activity.viewModel;
							if (atSceneModel != null) {
								savedAtScene = atSceneModel.savedAtSceneDate;
							} else {
								savedAtScene = null;
							}

							if (savedAtScene != null) {
								part = DateUtils.formatTimeLocale(savedAtScene);
							} else {
								part = null;
							}

							atSceneText = withDate.append(part).toString();
						} else {
							atSceneText = "";
						}

						atSceneView.setText(atSceneText);
						MaterialCalendarView atSceneCalendar = (MaterialCalendarView) activity.findCachedViewById(IdResources.calendarAtSceneDate);
						atSceneCalendar.setVisibility(8);
						TimePickerExtended atScenePicker = (TimePickerExtended) activity.findCachedViewById(IdResources.pickerAtSceneTime);
						atScenePicker.setVisibility(8);
						MaterialButton atSceneButton = (MaterialButton) activity.findCachedViewById(IdResources.btnSetAtSceneTime);
						atSceneButton.setVisibility(8);
						IncidentClosureViewModel2 timeModel = activity.viewModel;
						long time;
						// Falls back to the current moment when no saved at-scene date exists.
						if (timeModel != null && timeModel.savedAtSceneDate != null) {
							time = timeModel.savedAtSceneDate.getTime();
						} else {
							time = Calendar.getInstance().getTimeInMillis();
						}

						Date atSceneDate = new Date(time);
						// The from-scene calendar may not go before the at-scene date
						MaterialCalendarView.StateBuilder fromSceneState = ((MaterialCalendarView) activity.findCachedViewById(IdResources.calendarFromSceneDate)).state().edit();
						Locale locale = Locale.getDefault();
						SimpleDateFormat yearFormat = new SimpleDateFormat(
							"yyyy"
							, locale
						);
						int year = Integer.parseInt(yearFormat.format(atSceneDate));
						locale = Locale.getDefault();
						SimpleDateFormat monthFormat = new SimpleDateFormat("M", locale);
						int month = Integer.parseInt(monthFormat.format(atSceneDate));
						locale = Locale.getDefault();
						SimpleDateFormat dayFormat = new SimpleDateFormat("dd", locale);
						// The month from M is 1-based; subtracting one matches CalendarDay.
						fromSceneState.setMinimumDate(CalendarDay.from(year, month - 1, Integer.parseInt(dayFormat.format(atSceneDate))));
						fromSceneState.commit();
					} else {
						// On false the from-scene text is blanked and the error is set on the
						// at-scene layout.
						TextInputEditText fromSceneText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtFromScene);
						fromSceneText.setText("");
						TextInputLayout atSceneLayout = (TextInputLayout) activity.findCachedViewById(IdResources.tilAtScene);
						atSceneLayout.setError("At Scene Date Time can not be empty or smaller than Start From Base Sate Time.");
					}

					// The from-scene edit icon and field follow the value.
					ImageView editFromScene = (ImageView) activity.findCachedViewById(IdResources.imgEditFromScene);
					editFromScene.setEnabled(atScene);
					TextInputEditText fromSceneText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtFromScene);
					fromSceneText.setEnabled(atScene);
					handled = Unit.INSTANCE;
				}

				// No value yet: keep the from-scene fields locked
				if (handled == null) {
					ImageView editFromScene = (ImageView) activity.findCachedViewById(IdResources.imgEditFromScene);
					editFromScene.setEnabled(false);
					TextInputEditText fromSceneText = (TextInputEditText) activity.findCachedViewById(IdResources.eTxtFromScene);
					fromSceneText.setEnabled(false);
				}

				return;
			}
		}
	}
}
