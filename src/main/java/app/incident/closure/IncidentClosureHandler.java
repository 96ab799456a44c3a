/*
 * Turns calendar picks and LiveData updates into changes on the incident closure form owned by
 * IncidentClosureActivity. onDateSelected writes a picked day into one date field of the
 * activity's view model. It then clears every later step and may copy the previous step's hour and
 * minute into the next step's TimePicker. onChanged reacts to observed values by updating text,
 * errors, enabled states, visibility and calendar minimum dates, or by opening the completed
 * screen after a successful submit. The integer mode, fixed at construction, picks the branch in
 * both methods, and all state lives in the activity and its viewModel, which each branch re-reads
 * and null-checks.
 */
package app.incident.closure;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;
import com.brisazo.ambulanceapp.modules.incident.details.IncidentCompletedActivity;
import com.brisazo.newmhemsapp.R;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import androidx.fragment.app.FragmentManager;
import app.res.IdResources;
import app.domain.JsonNode;
import app.domain.RequestParams;
import kotlin.Unit;
import app.model.ServerModel;
import androidx.lifecycle.Observer;
import app.ui.DateUtils;
import util.ViewInflater;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

/**
 * Day-picker listener and observer for {@link IncidentClosureActivity}; {@link #mode}
 * selects which field of the closure form an instance handles.
 */
public final class IncidentClosureHandler implements OnDateSelectedListener, Observer<Object> {
    /**
     * Chooses the branch in both onDateSelected and onChanged. The two switches cover different
     * case values, and a mode missing from one switch runs that switch's default branch. For
     * example, mode 2 reaching onDateSelected would write handoverDate, and mode 0 reaching
     * onChanged would be treated as a payment amount string.
     */
    public final int mode;
    /**
     * Source of every view looked up through findCachedView and of the viewModel; branches fetch
     * activity.viewModel again at each step instead of holding one reference, and skip model work
     * whenever it is null.
     */
    public final IncidentClosureActivity activity;

    /**
     * Called by MaterialCalendarView when a day is tapped; the selected flag is never read, so a
     * deselect event runs the same branch as a select. Each branch builds a Date for the picked
     * day, stores it in one view-model field, then nulls the later fields and posts FALSE to their
     * enabled flags. This keeps the form from holding a later step dated against an old earlier
     * one. Most branches then seed the next step's time picker from the previous step's timestamp.
     */
    @Override
    public final void onDateSelected(MaterialCalendarView view, CalendarDay day, boolean selected) {
        // Each case is named after the view-model field it writes: 4 dispatchDate, 13 onSceneDate,
        // 18 departureDate, 19 arrivalDate, 0 closureDate, 1 recordDate, and default handoverDate.
        switch (mode) {
            case 0: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // A fresh Calendar in the default time zone; the steps below turn it into the
                // picked day without carrying over the current clock time.
                Calendar picked = Calendar.getInstance();
                // Resetting to epoch millisecond 0 before setting year, month and day means the
                // hour, minute, second and millisecond left in the result are those of the epoch
                // instant in the default zone, for example 00:00:00.000 in UTC, rather than the
                // moment of the tap.
                picked.setTimeInMillis(0L);
                // Field numbers are the Calendar constants: 1 is YEAR, 2 is MONTH, 5 is
                // DAY_OF_MONTH.
                picked.set(1, day.getYear());
                // CalendarDay months run from 1 to 12, while Calendar.MONTH runs from 0 to 11.
                // Picking March (3) stores 2. The "M" patterns in onValueChanged produce 1-based
                // months, so both directions agree.
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                // A new closure day invalidates the record date, the back-to-base date and the
                // patient handover date, so each is cleared and the two tracked steps also have
                // their enabled flags turned off, forcing them to be entered again after this one.
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.closureDate = picked.getTime();
                    viewModel.recordDate = null;
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                    viewModel.setPatientHandoverDate(null);
                    viewModel.patientHandoverEnabled.postValue(Boolean.FALSE);
                }
                // The checks below read the model after the resets above, so closureDate here is
                // the day just picked.
                IncidentClosureViewModel current = activity.viewModel;
                Date atHospitalDate;
                // An earlier previous step only prefills the picker when it matches the next step
                if (current != null && (atHospitalDate = current.atHospitalDate) != null
                        && atHospitalDate.compareTo(current.closureDate) == -1) {
                    // Reached only when at-hospital is strictly before the picked closure day;
                    // Date.compareTo returns -1 for an earlier instant. Example: at-hospital at
                    // 10:00 on one day and closure picked as the following day gives -1, so the
                    // prefill only goes ahead if at-hospital equals the patient handover date, or
                    // the current instant when that is null.
                    IncidentClosureViewModel state = activity.viewModel;
                    boolean sameAsNext = false;
                    if (state != null) {
                        Date previousStep = state.atHospitalDate;
                        if (previousStep != null) {
                            Date nextStep = state.patientHandoverDate;
                            // compareTo == 0 requires the same millisecond value, so two
                            // timestamps on the same day but at different times do not count as
                            // equal.
                            sameAsNext = previousStep.compareTo(nextStep == null ? new Date() : nextStep) == 0;
                        }
                    }
                    // When the gate fails, the handover picker keeps whatever hour and minute it
                    // already showed.
                    if (!sameAsNext) {
                        return;
                    }
                }
                // Prefill path: the at-hospital timestamp supplies the time of day shown in the
                // handover picker.
                Calendar previous = Calendar.getInstance();
                IncidentClosureViewModel source = activity.viewModel;
                // Calendar.setTime loads the at-hospital instant; fields 11 and 12 read below are
                // HOUR_OF_DAY and MINUTE.
                previous.setTime(source != null ? source.atHospitalDate : null);
                // Example: an at-hospital time of 14:35 sets the handover picker to hour 14 and
                // minute 35; setCurrentHour takes the 24-hour value 0 to 23.
                int pickerHandoverTime = IdResources.pickerHandoverTime;
                ((TimePicker) activity.findCachedView(pickerHandoverTime)).setCurrentHour(previous.get(11));
                ((TimePicker) activity.findCachedView(pickerHandoverTime)).setCurrentMinute(previous.get(12));
                return;
            }
            // Record day branch: only back-to-base follows it here, so only that date and its
            // enabled flag are reset, leaving handover and hospital steps untouched.
            case 1: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Same epoch-reset construction as the closure branch, giving recordDate the
                // picked day with the epoch's time of day in the default zone.
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(0L);
                picked.set(1, day.getYear());
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.recordDate = picked.getTime();
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                }
                // isEligibleForClosure decides which earlier step seeds the back-to-base picker:
                // true uses patientHandoverDate, false uses atSceneDate. Both paths apply the same
                // kind of gate before copying.
                IncidentClosureViewModel current = activity.viewModel;
                Calendar previous;
                Date previousDate = null;
                if (current != null && current.isEligibleForClosure) {
                    Date patientHandoverDate;
                    // Hospital flow gate: a patient handover strictly earlier than the picked
                    // record day prefills only when it equals at-hospital exactly, or the current
                    // instant when at-hospital is null.
                    if (current != null && (patientHandoverDate = current.patientHandoverDate) != null
                            && patientHandoverDate.compareTo(current.recordDate) == -1) {
                        IncidentClosureViewModel state = activity.viewModel;
                        boolean sameAsNext = false;
                        if (state != null) {
                            Date previousStep = state.patientHandoverDate;
                            if (previousStep != null) {
                                Date nextStep = state.atHospitalDate;
                                // The comparison here is with at-hospital, exact to the
                                // millisecond; any difference leaves the picker as it was.
                                sameAsNext = previousStep.compareTo(nextStep == null ? new Date() : nextStep) == 0;
                            }
                        }
                        if (!sameAsNext) {
                            return;
                        }
                    }
                    previous = Calendar.getInstance();
                    IncidentClosureViewModel source = activity.viewModel;
                    if (source != null) {
                        previousDate = source.patientHandoverDate;
                    }
                } else {
                    // Non-hospital flow: at-scene is compared with the picked record day, and then
                    // with at-hospital, in the same way as the handover in the other flow.
                    Date atSceneDate;
                    if (current != null && (atSceneDate = current.atSceneDate) != null
                            && atSceneDate.compareTo(current.recordDate) == -1) {
                        IncidentClosureViewModel state = activity.viewModel;
                        boolean sameAsNext = false;
                        if (state != null) {
                            Date previousStep = state.atSceneDate;
                            if (previousStep != null) {
                                Date nextStep = state.atHospitalDate;
                                sameAsNext = previousStep.compareTo(nextStep == null ? new Date() : nextStep) == 0;
                            }
                        }
                        if (!sameAsNext) {
                            return;
                        }
                    }
                    previous = Calendar.getInstance();
                    IncidentClosureViewModel source = activity.viewModel;
                    if (source != null) {
                        previousDate = source.atSceneDate;
                    }
                }
                // Both flows meet here; whichever timestamp was chosen sets the hour and minute of
                // the back-to-base picker.
                previous.setTime(previousDate);
                int pickerBackToBaseTime = IdResources.pickerBackToBaseTime;
                ((TimePicker) activity.findCachedView(pickerBackToBaseTime)).setCurrentHour(previous.get(11));
                ((TimePicker) activity.findCachedView(pickerBackToBaseTime)).setCurrentMinute(previous.get(12));
                return;
            }
            // Dispatch branch: picking this day wipes every other step date in the model,
            // including acknowledge, and turns off every step flag. Nothing earlier is read, so no
            // time picker is seeded.
            case 4: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Same epoch-reset day construction; dispatchDate gets the picked day.
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(0L);
                picked.set(1, day.getYear());
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    // The plain fields from onSceneDate to recordDate are nulled directly, while
                    // each tracked step goes through its setter followed by postValue(FALSE) on
                    // its flag, so observers of those flags see the step switched off.
                    viewModel.dispatchDate = picked.getTime();
                    viewModel.onSceneDate = null;
                    viewModel.departureDate = null;
                    viewModel.arrivalDate = null;
                    viewModel.handoverDate = null;
                    viewModel.closureDate = null;
                    viewModel.recordDate = null;
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                    viewModel.setPatientHandoverDate(null);
                    viewModel.patientHandoverEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtHospitalDate(null);
                    viewModel.atHospitalEnabled.postValue(Boolean.FALSE);
                    viewModel.setFromSceneDate(null);
                    viewModel.fromSceneEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtSceneDate(null);
                    viewModel.atSceneEnabled.postValue(Boolean.FALSE);
                    viewModel.setStartFromBaseDate(null);
                    viewModel.startFromBaseEnabled.postValue(Boolean.FALSE);
                    // acknowledgeSet is the flag paired with acknowledgeDate; clearing acknowledge
                    // here is what sets this branch apart from the on-scene branch, which keeps
                    // it.
                    viewModel.setAcknowledgeDate(null);
                    viewModel.acknowledgeSet.postValue(Boolean.FALSE);
                }
                return;
            }
            // On-scene day branch: clears every later step but keeps acknowledgeDate, which then
            // seeds the start-from-base picker.
            case 13: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Epoch-reset day construction again; onSceneDate gets the picked day.
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(0L);
                picked.set(1, day.getYear());
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.onSceneDate = picked.getTime();
                    viewModel.departureDate = null;
                    viewModel.arrivalDate = null;
                    viewModel.handoverDate = null;
                    viewModel.closureDate = null;
                    viewModel.recordDate = null;
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                    viewModel.setPatientHandoverDate(null);
                    viewModel.patientHandoverEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtHospitalDate(null);
                    viewModel.atHospitalEnabled.postValue(Boolean.FALSE);
                    viewModel.setFromSceneDate(null);
                    viewModel.fromSceneEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtSceneDate(null);
                    viewModel.atSceneEnabled.postValue(Boolean.FALSE);
                    viewModel.setStartFromBaseDate(null);
                    viewModel.startFromBaseEnabled.postValue(Boolean.FALSE);
                }
                IncidentClosureViewModel current = activity.viewModel;
                Date acknowledgeDate;
                // The gate runs when acknowledge is strictly earlier than the picked on-scene day.
                // In that case the method returns without seeding the picker if acknowledge is
                // also strictly earlier than start-from-base, or than the current instant when
                // start-from-base is null.
                if (current != null && (acknowledgeDate = current.acknowledgeDate) != null
                        && acknowledgeDate.compareTo(current.onSceneDate) == -1) {
                    IncidentClosureViewModel state = activity.viewModel;
                    boolean beforeNext = false;
                    if (state != null) {
                        Date previousStep = state.acknowledgeDate;
                        if (previousStep != null) {
                            Date nextStep = state.startFromBaseDate;
                            // Here the test is "earlier than" (-1), not "equal to". Example:
                            // acknowledge at 09:00 on an earlier day with start-from-base null is
                            // before now, so beforeNext is true and nothing is copied.
                            beforeNext = previousStep.compareTo(nextStep == null ? new Date() : nextStep) == -1;
                        }
                    }
                    if (beforeNext) {
                        return;
                    }
                }
                // Prefill path: the acknowledge hour and minute go into the start-from-base
                // picker.
                Calendar previous = Calendar.getInstance();
                IncidentClosureViewModel source = activity.viewModel;
                previous.setTime(source != null ? source.acknowledgeDate : null);
                int pickerStartFromBaseTime = IdResources.pickerStartFromBaseTime;
                ((TimePicker) activity.findCachedView(pickerStartFromBaseTime)).setCurrentHour(previous.get(11));
                ((TimePicker) activity.findCachedView(pickerStartFromBaseTime)).setCurrentMinute(previous.get(12));
                return;
            }
            // Departure day branch: clears arrival and every later step, plus at-scene;
            // start-from-base and acknowledge are kept, and start-from-base seeds the at-scene
            // picker.
            case 18: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Epoch-reset day construction; departureDate gets the picked day.
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(0L);
                picked.set(1, day.getYear());
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.departureDate = picked.getTime();
                    viewModel.arrivalDate = null;
                    viewModel.handoverDate = null;
                    viewModel.closureDate = null;
                    viewModel.recordDate = null;
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                    viewModel.setPatientHandoverDate(null);
                    viewModel.patientHandoverEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtHospitalDate(null);
                    viewModel.atHospitalEnabled.postValue(Boolean.FALSE);
                    viewModel.setFromSceneDate(null);
                    viewModel.fromSceneEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtSceneDate(null);
                    viewModel.atSceneEnabled.postValue(Boolean.FALSE);
                }
                IncidentClosureViewModel current = activity.viewModel;
                Date startFromBaseDate;
                // Gate: a start-from-base strictly earlier than the picked departure day seeds the
                // picker only when it equals at-scene exactly, or the current instant when
                // at-scene is null.
                if (current != null && (startFromBaseDate = current.startFromBaseDate) != null
                        && startFromBaseDate.compareTo(current.departureDate) == -1) {
                    IncidentClosureViewModel state = activity.viewModel;
                    boolean sameAsNext = false;
                    if (state != null) {
                        Date previousStep = state.startFromBaseDate;
                        if (previousStep != null) {
                            Date nextStep = state.atSceneDate;
                            sameAsNext = previousStep.compareTo(nextStep == null ? new Date() : nextStep) == 0;
                        }
                    }
                    if (!sameAsNext) {
                        return;
                    }
                }
                // Prefill path: the start-from-base hour and minute go into the at-scene picker.
                Calendar previous = Calendar.getInstance();
                IncidentClosureViewModel source = activity.viewModel;
                previous.setTime(source != null ? source.startFromBaseDate : null);
                int pickerAtSceneTime = IdResources.pickerAtSceneTime;
                ((TimePicker) activity.findCachedView(pickerAtSceneTime)).setCurrentHour(previous.get(11));
                ((TimePicker) activity.findCachedView(pickerAtSceneTime)).setCurrentMinute(previous.get(12));
                return;
            }
            // Arrival day branch: clears handover and later steps plus from-scene, then may copy
            // the at-scene time into the from-scene picker.
            case 19: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(0L);
                picked.set(1, day.getYear());
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.arrivalDate = picked.getTime();
                    viewModel.handoverDate = null;
                    viewModel.closureDate = null;
                    viewModel.recordDate = null;
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                    viewModel.setPatientHandoverDate(null);
                    viewModel.patientHandoverEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtHospitalDate(null);
                    viewModel.atHospitalEnabled.postValue(Boolean.FALSE);
                    viewModel.setFromSceneDate(null);
                    viewModel.fromSceneEnabled.postValue(Boolean.FALSE);
                }
                // Unlike the earlier branches, this one compares the values returned by
                // DateUtils.startOfDay rather than the raw timestamps.
                IncidentClosureViewModel current = activity.viewModel;
                boolean beforePicked = false;
                if (current != null) {
                    Date atSceneDate = current.atSceneDate;
                    if (atSceneDate != null) {
                        Date previousDay = DateUtils.startOfDay(atSceneDate);
                        IncidentClosureViewModel state = activity.viewModel;
                        Date arrivalDate;
                        Date pickedDay;
                        if (state != null && (arrivalDate = state.arrivalDate) != null) {
                            pickedDay = DateUtils.startOfDay(arrivalDate);
                        } else {
                            pickedDay = null;
                        }
                        // beforePicked is true when the at-scene day value is strictly earlier
                        // than the arrival day value; arrivalDate was stored just above, so it is
                        // the picked day.
                        beforePicked = previousDay.compareTo(pickedDay) == -1;
                    }
                }
                // When at-scene falls on an earlier day than the pick, seeding needs the at-scene
                // day value to equal the from-scene day value, or to equal the current instant
                // from new Date() when from-scene is null.
                if (beforePicked) {
                    IncidentClosureViewModel state = activity.viewModel;
                    boolean sameAsNext = false;
                    if (state != null) {
                        Date atSceneDate = state.atSceneDate;
                        if (atSceneDate != null) {
                            Date previousDay = DateUtils.startOfDay(atSceneDate);
                            IncidentClosureViewModel next = activity.viewModel;
                            Date fromSceneDate;
                            Date nextDay;
                            if (next != null && (fromSceneDate = next.fromSceneDate) != null) {
                                nextDay = DateUtils.startOfDay(fromSceneDate);
                            } else {
                                nextDay = new Date();
                            }
                            // Equality is checked on the startOfDay results, so from-scene and
                            // at-scene can differ in time of day and still match.
                            sameAsNext = previousDay.compareTo(nextDay) == 0;
                        }
                    }
                    if (!sameAsNext) {
                        return;
                    }
                }
                // Prefill path: the at-scene hour and minute go into the from-scene picker.
                Calendar previous = Calendar.getInstance();
                IncidentClosureViewModel source = activity.viewModel;
                previous.setTime(source != null ? source.atSceneDate : null);
                int pickerFromSceneTime = IdResources.pickerFromSceneTime;
                ((TimePicker) activity.findCachedView(pickerFromSceneTime)).setCurrentHour(previous.get(11));
                ((TimePicker) activity.findCachedView(pickerFromSceneTime)).setCurrentMinute(previous.get(12));
                return;
            }
            // Handover day branch, also taken by any mode without its own case: clears closure,
            // record, back-to-base, patient handover and at-hospital, then may copy the from-scene
            // time into the at-hospital picker.
            default: {
                IncidentClosureActivity activity = this.activity;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Epoch-reset day construction; handoverDate gets the picked day.
                Calendar picked = Calendar.getInstance();
                picked.setTimeInMillis(0L);
                picked.set(1, day.getYear());
                picked.set(2, day.getMonth());
                picked.set(5, day.getDay());
                IncidentClosureViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    viewModel.handoverDate = picked.getTime();
                    viewModel.closureDate = null;
                    viewModel.recordDate = null;
                    viewModel.setBackToBaseDate(null);
                    viewModel.backToBaseEnabled.postValue(Boolean.FALSE);
                    viewModel.setPatientHandoverDate(null);
                    viewModel.patientHandoverEnabled.postValue(Boolean.FALSE);
                    viewModel.setAtHospitalDate(null);
                    viewModel.atHospitalEnabled.postValue(Boolean.FALSE);
                }
                PrintStream out = System.out;
                StringBuilder fromSceneLine = new StringBuilder(" pp from da ");
                IncidentClosureViewModel logged = activity.viewModel;
                out.println(fromSceneLine.append(logged != null ? logged.fromSceneDate : null).toString());
                PrintStream out2 = System.out;
                StringBuilder pickedLine = new StringBuilder(" pp from t");
                IncidentClosureViewModel loggedPicked = activity.viewModel;
                Date handoverDate;
                Date pickedDayLogged;
                if (loggedPicked != null && (handoverDate = loggedPicked.handoverDate) != null) {
                    pickedDayLogged = DateUtils.startOfDay(handoverDate);
                } else {
                    pickedDayLogged = null;
                }
                out2.println(pickedLine.append(pickedDayLogged).toString());
                // Same day-level gate as the arrival branch: from-scene is the previous step, the
                // picked handover day is the reference, and at-hospital, or the current instant
                // when it is null, is the value it must match.
                IncidentClosureViewModel current = activity.viewModel;
                boolean beforePicked = false;
                if (current != null) {
                    Date fromSceneDate = current.fromSceneDate;
                    if (fromSceneDate != null) {
                        Date previousDay = DateUtils.startOfDay(fromSceneDate);
                        IncidentClosureViewModel state = activity.viewModel;
                        Date pickedDate;
                        Date pickedDay;
                        if (state != null && (pickedDate = state.handoverDate) != null) {
                            pickedDay = DateUtils.startOfDay(pickedDate);
                        } else {
                            pickedDay = null;
                        }
                        // True only when the from-scene day value is strictly before the handover
                        // day value just stored.
                        beforePicked = previousDay.compareTo(pickedDay) == -1;
                    }
                }
                if (beforePicked) {
                    IncidentClosureViewModel state = activity.viewModel;
                    boolean sameAsNext = false;
                    if (state != null) {
                        Date fromSceneDate = state.fromSceneDate;
                        if (fromSceneDate != null) {
                            Date previousDay = DateUtils.startOfDay(fromSceneDate);
                            IncidentClosureViewModel next = activity.viewModel;
                            Date atHospitalDate;
                            Date nextDay;
                            if (next != null && (atHospitalDate = next.atHospitalDate) != null) {
                                nextDay = DateUtils.startOfDay(atHospitalDate);
                            } else {
                                nextDay = new Date();
                            }
                            sameAsNext = previousDay.compareTo(nextDay) == 0;
                        }
                    }
                    if (!sameAsNext) {
                        return;
                    }
                }
                // Prefill path: the from-scene hour and minute go into the at-hospital picker.
                Calendar previous = Calendar.getInstance();
                IncidentClosureViewModel source = activity.viewModel;
                previous.setTime(source != null ? source.fromSceneDate : null);
                int pickerAtHospitalTime = IdResources.pickerAtHospitalTime;
                ((TimePicker) activity.findCachedView(pickerAtHospitalTime)).setCurrentHour(previous.get(11));
                ((TimePicker) activity.findCachedView(pickerAtHospitalTime)).setCurrentMinute(previous.get(12));
                return;
            }
        }
    }

    /**
     * LiveData callback. The value is cast per mode to ApiResult, Boolean, ServerModel or String,
     * so an instance has to observe data of the type its mode expects, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        // Modes 5 to 9 share one pattern. A true flag shows the step's stored date and time,
        // passes 8 for two visibility slots, and sets the next calendar's minimum day to that
        // step's date. A false flag passes 0 for every slot and prompts with an earlier stored
        // date.
        switch (mode) {
            // Settings reply: an error opens a dialog, and a JSON object supplies the allowed
            // odometer difference, which is stored and shown.
            case 2: {
                IncidentClosureActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                ApiError error = result.error;
                if (error != null) {
                    // The dialog is attached through the activity's support FragmentManager, with
                    // the activity itself as context.
                    FragmentManager fragments = activity.getSupportFragmentManager();
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragments, activity, null, 12);
                } else {
                    JsonNode data = (JsonNode) result.data;
                    // Data that is null or not a JSON object leaves the tolerance and its label
                    // unchanged.
                    if (data != null && data.element.isJsonObject()) {
                        RequestParams params = data.asJsonObject();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if (viewModel != null) {
                            // A missing key gives a tolerance of 0; any present value is read
                            // through asInt.
                            JsonNode difference = params.get("odometerDfferance");
                            viewModel.odometerTolerance = difference != null ? difference.asInt() : 0;
                        }
                        // The label text comes from max_difference_allowed with the stored
                        // tolerance as its one argument, for example 50; with no view model the
                        // argument is null.
                        TextView view = (TextView) activity.findCachedView(IdResources.txtMaxAllowedValue);
                        Object[] args = new Object[1];
                        IncidentClosureViewModel current = activity.viewModel;
                        args[0] = current != null ? Integer.valueOf(current.odometerTolerance) : null;
                        view.setText(activity.getString(R.string.max_difference_allowed, args));
                    }
                }
                return;
            }
            // Submit reply: the spinner and the submit button swap on every emission, before error
            // or data are checked, so exactly one of them is visible.
            case 3: {
                IncidentClosureActivity activity = this.activity;
                ApiResult result = (ApiResult) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; while loading, the button is
                // gone and cannot be tapped again.
                if (result.loading) {
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(0);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) activity.findCachedView(IdResources.progress)).setVisibility(8);
                    ((Button) activity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError error = result.error;
                if (error != null) {
                    // This dialog gets the application context rather than the activity, plus an
                    // explicit message.
                    FragmentManager fragments = activity.getSupportFragmentManager();
                    Context applicationContext = activity.getApplicationContext();
                    // An error without a message falls back to an empty string.
                    String message = result.error.message;
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragments, applicationContext, message != null ? message : "", 4);
                } else if ((JsonNode) result.data != null) {
                    Intent intent = new Intent(activity, IncidentCompletedActivity.class);
                    // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, so the
                    // completed screen starts in a fresh task and the existing back stack, this
                    // closure screen included, is cleared.
                    intent.setFlags(268468224);
                    activity.startActivity(intent);
                }
                return;
            }
            // Acknowledge flag observer; a true value bounds the start-from-base calendar.
            case 5: {
                IncidentClosureActivity activity = this.activity;
                Boolean acknowledged = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                String text = "";
                // The Boolean is unboxed directly, so a null value throws NullPointerException
                // here.
                if (acknowledged) {
                    // Same visibility list as the false branch except for 8 (GONE) in the
                    // thirteenth and fourteenth slots; the trailing mask is the same in both
                    // branches.
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 8, 524287);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtAcknowledge);
                    if (acknowledged) {
                        StringBuilder builder = new StringBuilder();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        Date acknowledgeDate;
                        String datePart;
                        if (viewModel != null && (acknowledgeDate = viewModel.acknowledgeDate) != null) {
                            // The field shows the formatDmy date, a space, then the
                            // formatHourMinute time, both from the acknowledge timestamp.
                            datePart = DateUtils.formatDmy(acknowledgeDate);
                        } else {
                            datePart = null;
                        }
                        StringBuilder withDate = builder.append(datePart).append(' ');
                        String timePart = null;
                        IncidentClosureViewModel timeSource = activity.viewModel;
                        if (timeSource != null) {
                            Date acknowledgeTime = timeSource.acknowledgeDate;
                            if (acknowledgeTime != null) {
                                timePart = DateUtils.formatHourMinute(acknowledgeTime);
                            }
                        }
                        text = withDate.append(timePart).toString();
                    } else {
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if ((viewModel != null ? viewModel.acknowledgeDate : null) != null) {
                            Object[] args = new Object[1];
                            Object formatted = null;
                            if (viewModel != null) {
                                Date acknowledgeDate = viewModel.acknowledgeDate;
                                if (acknowledgeDate != null) {
                                    formatted = DateUtils.formatDmy(acknowledgeDate);
                                }
                            }
                            args[0] = formatted;
                            text = activity.getString(R.string.select_calendar_time, args);
                        }
                    }
                    // This text replaces whatever the acknowledge field showed before.
                    view.setText(text);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    Date acknowledgeDate;
                    long time;
                    // The lower bound is the acknowledge instant, or the current time when none is
                    // stored, so start-from-base cannot be picked on an earlier day.
                    if (viewModel != null && (acknowledgeDate = viewModel.acknowledgeDate) != null) {
                        time = acknowledgeDate.getTime();
                    } else {
                        time = Calendar.getInstance().getTimeInMillis();
                    }
                    Date date = new Date(time);
                    // state().edit() opens a builder on the calendar; the new minimum only takes
                    // effect after commit() below.
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarStartFromBaseDate)).state().edit();
                    Locale locale = Locale.getDefault();
                    // Year, month and day are read through SimpleDateFormat in the default locale
                    // and time zone. "M" gives a 1-based month, as CalendarDay expects.
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), date,
                            "SimpleDateFormat(\"yyyy\",\u2026lt()).format(acknowledge)");
                    Locale locale1 = Locale.getDefault();
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), date,
                            "SimpleDateFormat(\"M\", Lo\u2026lt()).format(acknowledge)");
                    Locale locale2 = Locale.getDefault();
                    int dayOfMonth = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), date,
                            "SimpleDateFormat(\"dd\", L\u2026lt()).format(acknowledge)");
                    stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, dayOfMonth));
                    stateBuilder.commit();
                } else {
                    // Not acknowledged: every slot gets 0 (VISIBLE) with the same mask, and the
                    // calendar bound is left unchanged.
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 524287);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtAcknowledge);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    // The prompt passes the dispatch date through select_calendar_time; with no
                    // dispatch date, the field is set to an empty string.
                    if ((viewModel != null ? viewModel.dispatchDate : null) != null) {
                        Object[] args = new Object[1];
                        Object formatted = null;
                        if (viewModel != null) {
                            Date dispatchDate = viewModel.dispatchDate;
                            if (dispatchDate != null) {
                                formatted = DateUtils.formatDmy(dispatchDate);
                            }
                        }
                        args[0] = formatted;
                        text = activity.getString(R.string.select_calendar_time, args);
                    }
                    view.setText(text);
                }
                return;
            }
            // Start-from-base flag, one step after acknowledge. True passes 8 in the first two
            // slots, shows the stored time and bounds calendarAtSceneDate; false shows all slots
            // and prompts with onSceneDate.
            case 6: {
                IncidentClosureActivity activity = this.activity;
                Boolean startedFromBase = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                String text = "";
                if (startedFromBase) {
                    // The mask here differs from the acknowledge branch's, and both branches of
                    // this case pass the same mask.
                    IncidentClosureActivity.applyVisibilityMask(activity, 8, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097145);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtStartFromBase);
                    if (startedFromBase) {
                        StringBuilder builder = new StringBuilder();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        Date startFromBaseDate;
                        String datePart;
                        if (viewModel != null && (startFromBaseDate = viewModel.startFromBaseDate) != null) {
                            datePart = DateUtils.formatDmy(startFromBaseDate);
                        } else {
                            datePart = null;
                        }
                        StringBuilder withDate = builder.append(datePart).append(' ');
                        String timePart = null;
                        IncidentClosureViewModel timeSource = activity.viewModel;
                        if (timeSource != null) {
                            Date startFromBaseTime = timeSource.startFromBaseDate;
                            if (startFromBaseTime != null) {
                                timePart = DateUtils.formatHourMinute(startFromBaseTime);
                            }
                        }
                        text = withDate.append(timePart).toString();
                    } else {
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if ((viewModel != null ? viewModel.startFromBaseDate : null) != null) {
                            Object[] args = new Object[1];
                            Object formatted = null;
                            if (viewModel != null) {
                                Date startFromBaseDate = viewModel.startFromBaseDate;
                                if (startFromBaseDate != null) {
                                    formatted = DateUtils.formatDmy(startFromBaseDate);
                                }
                            }
                            args[0] = formatted;
                            text = activity.getString(R.string.select_calendar_time, args);
                        }
                    }
                    view.setText(text);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    Date startFromBaseDate;
                    long time;
                    // The lower bound is start-from-base, or the current time when it is unset.
                    if (viewModel != null && (startFromBaseDate = viewModel.startFromBaseDate) != null) {
                        time = startFromBaseDate.getTime();
                    } else {
                        time = Calendar.getInstance().getTimeInMillis();
                    }
                    Date date = new Date(time);
                    // The minimum day goes to the at-scene calendar, the step after
                    // start-from-base.
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarAtSceneDate)).state().edit();
                    Locale locale = Locale.getDefault();
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), date,
                            "SimpleDateFormat(\"yyyy\",\u2026()).format(startFromBase)");
                    Locale locale1 = Locale.getDefault();
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), date,
                            "SimpleDateFormat(\"M\", Lo\u2026()).format(startFromBase)");
                    Locale locale2 = Locale.getDefault();
                    int dayOfMonth = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), date,
                            "SimpleDateFormat(\"dd\", L\u2026()).format(startFromBase)");
                    stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, dayOfMonth));
                    stateBuilder.commit();
                } else {
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097145);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtStartFromBase);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    // The false branch prompts with the on-scene date, not the start-from-base
                    // date.
                    if ((viewModel != null ? viewModel.onSceneDate : null) != null) {
                        Object[] args = new Object[1];
                        Object formatted = null;
                        if (viewModel != null) {
                            Date onSceneDate = viewModel.onSceneDate;
                            if (onSceneDate != null) {
                                formatted = DateUtils.formatDmy(onSceneDate);
                            }
                        }
                        args[0] = formatted;
                        text = activity.getString(R.string.select_calendar_time, args);
                    }
                    view.setText(text);
                }
                return;
            }
            // At-scene flag. True passes 8 in slots three and four, shows the at-scene time and
            // bounds calendarFromSceneDate from it; false prompts with departureDate.
            case 7: {
                IncidentClosureActivity activity = this.activity;
                Boolean atScene = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                String text = "";
                if (atScene) {
                    // Both branches of this case share the trailing mask, with only the two GONE
                    // slots differing.
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 8, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097103);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtAtScene);
                    if (atScene) {
                        StringBuilder builder = new StringBuilder();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        Date atSceneDate;
                        String datePart;
                        if (viewModel != null && (atSceneDate = viewModel.atSceneDate) != null) {
                            datePart = DateUtils.formatDmy(atSceneDate);
                        } else {
                            datePart = null;
                        }
                        StringBuilder withDate = builder.append(datePart).append(' ');
                        String timePart = null;
                        IncidentClosureViewModel timeSource = activity.viewModel;
                        if (timeSource != null) {
                            Date atSceneTime = timeSource.atSceneDate;
                            if (atSceneTime != null) {
                                timePart = DateUtils.formatHourMinute(atSceneTime);
                            }
                        }
                        text = withDate.append(timePart).toString();
                    } else {
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if ((viewModel != null ? viewModel.atSceneDate : null) != null) {
                            Object[] args = new Object[1];
                            Object formatted = null;
                            if (viewModel != null) {
                                Date atSceneDate = viewModel.atSceneDate;
                                if (atSceneDate != null) {
                                    formatted = DateUtils.formatDmy(atSceneDate);
                                }
                            }
                            args[0] = formatted;
                            text = activity.getString(R.string.select_calendar_time, args);
                        }
                    }
                    view.setText(text);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    Date atSceneDate;
                    long time;
                    if (viewModel != null && (atSceneDate = viewModel.atSceneDate) != null) {
                        time = atSceneDate.getTime();
                    } else {
                        time = Calendar.getInstance().getTimeInMillis();
                    }
                    Date date = new Date(time);
                    // The from-scene calendar is bounded by the at-scene day, or today when
                    // at-scene is unset.
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarFromSceneDate)).state().edit();
                    Locale locale = Locale.getDefault();
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), date,
                            "SimpleDateFormat(\n      \u2026   ).format(startAtScene)");
                    Locale locale1 = Locale.getDefault();
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), date,
                            "SimpleDateFormat(\"M\", Lo\u2026t()).format(startAtScene)");
                    Locale locale2 = Locale.getDefault();
                    int dayOfMonth = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), date,
                            "SimpleDateFormat(\"dd\", L\u2026t()).format(startAtScene)");
                    stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, dayOfMonth));
                    stateBuilder.commit();
                } else {
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097103);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtAtScene);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    // The prompt uses departureDate when present, and otherwise leaves the field
                    // empty.
                    if ((viewModel != null ? viewModel.departureDate : null) != null) {
                        Object[] args = new Object[1];
                        Object formatted = null;
                        if (viewModel != null) {
                            Date departureDate = viewModel.departureDate;
                            if (departureDate != null) {
                                formatted = DateUtils.formatDmy(departureDate);
                            }
                        }
                        args[0] = formatted;
                        text = activity.getString(R.string.select_calendar_time, args);
                    }
                    view.setText(text);
                }
                return;
            }
            // From-scene flag. True passes 8 in slots five and six, shows the from-scene time and
            // bounds the next calendar; false prompts with arrivalDate.
            case 8: {
                IncidentClosureActivity activity = this.activity;
                Boolean fromScene = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                String text = "";
                if (fromScene) {
                    // The mask for this step differs from the ones used in modes 5 to 7.
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 8, 8, 0, 0, 0, 0, 0, 0, 0, 0, 2096767);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtFromScene);
                    if (fromScene) {
                        StringBuilder builder = new StringBuilder();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        Date fromSceneDate;
                        String datePart;
                        if (viewModel != null && (fromSceneDate = viewModel.fromSceneDate) != null) {
                            datePart = DateUtils.formatDmy(fromSceneDate);
                        } else {
                            datePart = null;
                        }
                        StringBuilder withDate = builder.append(datePart).append(' ');
                        String timePart = null;
                        IncidentClosureViewModel timeSource = activity.viewModel;
                        if (timeSource != null) {
                            Date fromSceneTime = timeSource.fromSceneDate;
                            if (fromSceneTime != null) {
                                timePart = DateUtils.formatHourMinute(fromSceneTime);
                            }
                        }
                        text = withDate.append(timePart).toString();
                    } else {
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if ((viewModel != null ? viewModel.fromSceneDate : null) != null) {
                            Object[] args = new Object[1];
                            Object formatted = null;
                            if (viewModel != null) {
                                Date fromSceneDate = viewModel.fromSceneDate;
                                if (fromSceneDate != null) {
                                    formatted = DateUtils.formatDmy(fromSceneDate);
                                }
                            }
                            args[0] = formatted;
                            text = activity.getString(R.string.select_calendar_time, args);
                        }
                    }
                    view.setText(text);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    // isEligibleForClosure picks which calendar gets the bound. Both branches
                    // derive the day from fromSceneDate, or the current time, so the bound value
                    // is the same either way.
                    boolean toHospital = viewModel != null && viewModel.isEligibleForClosure;
                    IncidentClosureViewModel source = activity.viewModel;
                    MaterialCalendarView.StateBuilder stateBuilder;
                    CalendarDay nextDay;
                    // The next calendar is at-hospital or back-to-base, depending on the flow
                    if (toHospital) {
                        Date fromSceneDate;
                        long time;
                        if (source != null && (fromSceneDate = source.fromSceneDate) != null) {
                            time = fromSceneDate.getTime();
                        } else {
                            time = Calendar.getInstance().getTimeInMillis();
                        }
                        Date date = new Date(time);
                        // Hospital flow: the at-hospital calendar cannot go earlier than the
                        // from-scene day.
                        stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarAtHospitalDate)).state().edit();
                        Locale locale = Locale.getDefault();
                        int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), date,
                                "SimpleDateFormat(\"yyyy\",\u2026ault()).format(fromScene)");
                        Locale locale1 = Locale.getDefault();
                        int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), date,
                                "SimpleDateFormat(\"M\", Lo\u2026ault()).format(fromScene)");
                        Locale locale2 = Locale.getDefault();
                        int dayOfMonth = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), date,
                                "SimpleDateFormat(\"dd\", L\u2026ault()).format(fromScene)");
                        nextDay = CalendarDay.from(year, month - 1, dayOfMonth);
                    } else {
                        Date fromSceneDate;
                        long time;
                        if (source != null && (fromSceneDate = source.fromSceneDate) != null) {
                            time = fromSceneDate.getTime();
                        } else {
                            time = Calendar.getInstance().getTimeInMillis();
                        }
                        Date date = new Date(time);
                        // Other flow: the back-to-base calendar gets the same from-scene bound.
                        stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarBackToBaseDate)).state().edit();
                        Locale locale = Locale.getDefault();
                        int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), date,
                                "SimpleDateFormat(\"yyyy\",\u2026lt()).format(atSceneDate)");
                        Locale locale1 = Locale.getDefault();
                        int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), date,
                                "SimpleDateFormat(\"M\", Lo\u2026lt()).format(atSceneDate)");
                        Locale locale2 = Locale.getDefault();
                        int dayOfMonth = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), date,
                                "SimpleDateFormat(\"dd\", L\u2026lt()).format(atSceneDate)");
                        nextDay = CalendarDay.from(year, month - 1, dayOfMonth);
                    }
                    // One commit covers whichever calendar builder was chosen above.
                    stateBuilder.setMinimumDate(nextDay);
                    stateBuilder.commit();
                } else {
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2096767);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtFromScene);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    if ((viewModel != null ? viewModel.arrivalDate : null) != null) {
                        Object[] args = new Object[1];
                        Object formatted = null;
                        if (viewModel != null) {
                            Date arrivalDate = viewModel.arrivalDate;
                            if (arrivalDate != null) {
                                formatted = DateUtils.formatDmy(arrivalDate);
                            }
                        }
                        args[0] = formatted;
                        text = activity.getString(R.string.select_calendar_time, args);
                    }
                    view.setText(text);
                }
                return;
            }
            // At-hospital flag. True passes 8 in slots seven and eight, shows the at-hospital time
            // and bounds calendarHandoverDate; false prompts with handoverDate.
            case 9: {
                IncidentClosureActivity activity = this.activity;
                Boolean atHospital = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                String text = "";
                if (atHospital) {
                    // As in the other steps, the true and false branches share the trailing mask.
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 8, 8, 0, 0, 0, 0, 0, 0, 2094079);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtAtHospital);
                    if (atHospital) {
                        StringBuilder builder = new StringBuilder();
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        Date atHospitalDate;
                        String datePart;
                        if (viewModel != null && (atHospitalDate = viewModel.atHospitalDate) != null) {
                            datePart = DateUtils.formatDmy(atHospitalDate);
                        } else {
                            datePart = null;
                        }
                        StringBuilder withDate = builder.append(datePart).append(' ');
                        String timePart = null;
                        IncidentClosureViewModel timeSource = activity.viewModel;
                        if (timeSource != null) {
                            Date atHospitalTime = timeSource.atHospitalDate;
                            if (atHospitalTime != null) {
                                timePart = DateUtils.formatHourMinute(atHospitalTime);
                            }
                        }
                        text = withDate.append(timePart).toString();
                    } else {
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        if ((viewModel != null ? viewModel.atHospitalDate : null) != null) {
                            Object[] args = new Object[1];
                            Object formatted = null;
                            if (viewModel != null) {
                                Date atHospitalDate = viewModel.atHospitalDate;
                                if (atHospitalDate != null) {
                                    formatted = DateUtils.formatDmy(atHospitalDate);
                                }
                            }
                            args[0] = formatted;
                            text = activity.getString(R.string.select_calendar_time, args);
                        }
                    }
                    view.setText(text);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    Date atHospitalDate;
                    long time;
                    if (viewModel != null && (atHospitalDate = viewModel.atHospitalDate) != null) {
                        time = atHospitalDate.getTime();
                    } else {
                        time = Calendar.getInstance().getTimeInMillis();
                    }
                    Date date = new Date(time);
                    // The handover calendar cannot go earlier than the at-hospital day, or today
                    // when that is unset.
                    MaterialCalendarView.StateBuilder stateBuilder = ((MaterialCalendarView) activity.findCachedView(IdResources.calendarHandoverDate)).state().edit();
                    Locale locale = Locale.getDefault();
                    int year = ViewInflater.formatToInt(new SimpleDateFormat("yyyy", locale), date,
                            "SimpleDateFormat(\"yyyy\",\u2026ult()).format(atHospDate)");
                    Locale locale1 = Locale.getDefault();
                    int month = ViewInflater.formatToInt(new SimpleDateFormat("M", locale1), date,
                            "SimpleDateFormat(\"M\", Lo\u2026ult()).format(atHospDate)");
                    Locale locale2 = Locale.getDefault();
                    int dayOfMonth = ViewInflater.formatToInt(new SimpleDateFormat("dd", locale2), date,
                            "SimpleDateFormat(\"dd\", L\u2026ult()).format(atHospDate)");
                    stateBuilder.setMinimumDate(CalendarDay.from(year, month - 1, dayOfMonth));
                    stateBuilder.commit();
                } else {
                    IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2094079);
                    TextView view = (TextInputEditText) activity.findCachedView(IdResources.eTxtAtHospital);
                    IncidentClosureViewModel viewModel = activity.viewModel;
                    // The prompt uses the handover date when present.
                    if ((viewModel != null ? viewModel.handoverDate : null) != null) {
                        Object[] args = new Object[1];
                        Object formatted = null;
                        if (viewModel != null) {
                            Date handoverDate = viewModel.handoverDate;
                            if (handoverDate != null) {
                                formatted = DateUtils.formatDmy(handoverDate);
                            }
                        }
                        args[0] = formatted;
                        text = activity.getString(R.string.select_calendar_time, args);
                    }
                    view.setText(text);
                }
                return;
            }
            // Handover check. A non-null flag enables or disables the handover edit icon and field
            // and sets or clears the at-hospital error. Null disables both and shows the
            // empty-value error.
            case 10: {
                IncidentClosureActivity activity = this.activity;
                Boolean valid = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                Unit handled;
                if (valid != null) {
                    boolean enabled = valid;
                    ((ImageView) activity.findCachedView(IdResources.imgEditHandover)).setEnabled(enabled);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtHanover)).setEnabled(enabled);
                    if (enabled) {
                        ((TextInputLayout) activity.findCachedView(IdResources.tilAtHospital)).setError(null);
                    } else {
                        TextInputLayout layout = (TextInputLayout) activity.findCachedView(IdResources.tilAtHospital);
                        Object[] args = new Object[1];
                        Context context = activity.ctxt;
                        // Preferences are opened in mode 0 (MODE_PRIVATE). When incidentCallType
                        // is 2, the message names the step with at_destination_date_time; any
                        // other value, or a missing key (default 1), uses at_hospital_date_time.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                        args[0] = sharedPreferences.getInt("incidentCallType", 1) == 2
                                ? activity.getString(R.string.at_destination_date_time)
                                : activity.getString(R.string.at_hospital_date_time);
                        layout.setError(activity.getString(R.string.at_hospital_greater_date_validation, args));
                    }
                    // handled marks the non-null path, so the fallback below runs only for a null
                    // flag.
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                // Null flag: the controls are disabled and at_hospital_empty_validation replaces
                // any comparison error.
                if (handled == null) {
                    ((ImageView) activity.findCachedView(IdResources.imgEditHandover)).setEnabled(false);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtHanover)).setEnabled(false);
                    TextInputLayout layout = (TextInputLayout) activity.findCachedView(IdResources.tilAtHospital);
                    Object[] args = new Object[1];
                    Context context = activity.ctxt;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("generalPref", 0);
                    args[0] = sharedPreferences.getInt("incidentCallType", 1) == 2
                            ? activity.getString(R.string.at_destination_date_time)
                            : activity.getString(R.string.at_hospital_date_time);
                    layout.setError(activity.getString(R.string.at_hospital_empty_validation, args));
                }
                return;
            }
            // Back-to-base enablement and handover error. A non-null flag updates the controls and
            // the tilHandover error; null shows the empty error and disables back-to-base.
            case 11: {
                IncidentClosureActivity activity = this.activity;
                Boolean valid = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                Object handled = null;
                if (valid != null) {
                    boolean enabled = valid;
                    // Preferences come from the activity here and in mode 0, unlike the previous
                    // case, which reads them through activity.ctxt.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("generalPref", 0);
                    // The back-to-base controls follow the flag only when isAnyPatientAvailable
                    // and isPatientComing are both stored as 0. Any other value, or a missing key
                    // (default -1), enables them regardless. Example: isAnyPatientAvailable 1
                    // keeps them enabled even for false.
                    if (sharedPreferences.getInt("isAnyPatientAvailable", -1) == 0) {
                        SharedPreferences sharedPreferences1 = activity.getSharedPreferences("generalPref", 0);
                        if (sharedPreferences1.getInt("isPatientComing", -1) == 0) {
                            ((ImageView) activity.findCachedView(IdResources.imgEditBackToBase)).setEnabled(enabled);
                            ((TextInputEditText) activity.findCachedView(IdResources.eTxtBackToBase)).setEnabled(enabled);
                        } else {
                            ((ImageView) activity.findCachedView(IdResources.imgEditBackToBase)).setEnabled(true);
                            ((TextInputEditText) activity.findCachedView(IdResources.eTxtBackToBase)).setEnabled(true);
                        }
                    } else {
                        ((ImageView) activity.findCachedView(IdResources.imgEditBackToBase)).setEnabled(true);
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtBackToBase)).setEnabled(true);
                    }
                    TextInputLayout layout = (TextInputLayout) activity.findCachedView(IdResources.tilHandover);
                    String error = null;
                    // A false flag shows this fixed message; true passes null, which clears the
                    // error.
                    if (!enabled) {
                        error = "At Handover Date Time can not be smaller than From Scene Date Time.";
                    }
                    layout.setError(error);
                    handled = Unit.INSTANCE;
                }
                // Null flag: the handover field shows handover_empty_validation and the
                // back-to-base icon and field are disabled.
                if (handled == null) {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilHandover))
                            .setError(activity.getString(R.string.handover_empty_validation));
                    ((ImageView) activity.findCachedView(IdResources.imgEditBackToBase)).setEnabled(false);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtBackToBase)).setEnabled(false);
                }
                return;
            }
            // Back-to-base validity: the layout is always adjusted first, and then the
            // tilBackToBase error is set from the flag.
            case 12: {
                IncidentClosureActivity activity = this.activity;
                Boolean valid = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // This runs for every value, null included, passing 8 (GONE) in slots eleven and
                // twelve before the error is set.
                IncidentClosureActivity.applyVisibilityMask(activity, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 8, 8, 0, 0, 1900543);
                Object handled = null;
                if (valid != null) {
                    if (valid) {
                        ((TextInputLayout) activity.findCachedView(IdResources.tilBackToBase)).setError(null);
                    } else {
                        IncidentClosureViewModel viewModel = activity.viewModel;
                        // The error wording depends on the flow: back_to_base_hanover_validation
                        // when isEligibleForClosure is true, otherwise
                        // back_to_base_atscene_validation.
                        boolean toHospital = viewModel != null && viewModel.isEligibleForClosure;
                        ((TextInputLayout) activity.findCachedView(IdResources.tilBackToBase))
                                .setError(activity.getString(toHospital ? R.string.back_to_base_hanover_validation
                                        : R.string.back_to_base_atscene_validation));
                    }
                    handled = Unit.INSTANCE;
                }
                // A null flag shows back_to_base_empty_validation.
                if (handled == null) {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilBackToBase))
                            .setError(activity.getString(R.string.back_to_base_empty_validation));
                }
                return;
            }
            // End-odometer validity: this case only changes txtOdometerError.
            case 14: {
                IncidentClosureActivity activity = this.activity;
                Boolean valid = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                // Null leaves the odometer error as it was; true hides it (GONE), and false shows
                // it with select_valid_end_odometer.
                if (valid != null) {
                    if (valid) {
                        ((TextView) activity.findCachedView(IdResources.txtOdometerError)).setVisibility(8);
                    } else {
                        int txtOdometerError = IdResources.txtOdometerError;
                        ((TextView) activity.findCachedView(txtOdometerError)).setVisibility(0);
                        ((TextView) activity.findCachedView(txtOdometerError)).setText(activity.getString(R.string.select_valid_end_odometer));
                    }
                }
                return;
            }
            // Late-at-scene flag: Boolean.TRUE.equals accepts null, so null and false both hide
            // layoutLateAtScene and only TRUE shows it.
            case 15: {
                IncidentClosureActivity activity = this.activity;
                Boolean lateAtScene = (Boolean) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                ((LinearLayout) activity.findCachedView(IdResources.layoutLateAtScene)).setVisibility(Boolean.TRUE.equals(lateAtScene) ? 0 : 8);
                return;
            }
            // Payment mode selection. getName is called on the value, so the ServerModel itself
            // has to be non-null.
            case 16: {
                IncidentClosureActivity activity = this.activity;
                ServerModel paymentMode = (ServerModel) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                Object handled = null;
                // A null name shows the literal "Select", and any other name is shown as is.
                String name = paymentMode.getName();
                if (name != null) {
                    ((TextView) activity.findCachedView(IdResources.txtSelectPaymentMode)).setText(name);
                    handled = Unit.INSTANCE;
                }
                if (handled == null) {
                    ((TextView) activity.findCachedView(IdResources.txtSelectPaymentMode)).setText("Select");
                }
                return;
            }
            // Amount text, also reached by any mode without a case above. The value is cast to
            // String and its length is read, so it has to be non-null.
            default: {
                IncidentClosureActivity activity = this.activity;
                String amount = (String) value;
                int defaultMode = IncidentClosureActivity.DEFAULT_MODE;
                View view = (CardView) activity.findCachedView(IdResources.cardPaymentInfo);
                // An empty string hides cardPaymentInfo (GONE), any other shows it, and the text
                // is set either way, so an empty amount also blanks the label.
                view.setVisibility(amount.length() > 0 ? 0 : 8);
                ((TextView) activity.findCachedView(IdResources.txtAmountReceived)).setText(amount);
                return;
            }
        }
    }

    /**
     * Stores the activity and mode only; nothing is registered here, so the instance receives
     * callbacks only once the caller attaches it as a date listener or observer that matches its
     * mode.
     */
    public IncidentClosureHandler(IncidentClosureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
