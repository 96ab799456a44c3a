/*
 * Runs one of five click actions on the new closure screen, chosen by the construction mode. Mode
 * 0 opens a call dialog, and mode 1 and the fallback open the back-to-base and start-from-base
 * calendars. Modes 2 to 4 read a time from a TimePickerExtended and combine it, through
 * DateUtils.copyTime, with the date already held in the activity's IncidentClosureViewModel2.
 * Changing the acknowledge time clears the start-from-base and at-scene steps, changing the
 * start-from-base time clears the at-scene step, and the at-scene time clears nothing further.
 */
package app.incident.closure;

import android.view.View;

import app.res.IdResources;
import app.ui.CallDialogHelper;
import app.ui.DateUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import com.calbetra.timepicker.TimePickerExtended;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util.Coroutines;

import java.util.Date;

public final class TimePickerClickListener implements View.OnClickListener
    {
        public final IncidentClosureNewActivity activity;

        /**
         * The mode mapping is: 0 call dialog, 1 back-to-base calendar, 2 acknowledge time, 3
         * start-from-base time, 4 at-scene time, and anything else the start-from-base calendar.
         */
        public final int mode;

        public TimePickerClickListener(IncidentClosureNewActivity activity, int mode)
        {
            this.mode = mode;
            this.activity = activity;
        }

        @Override
        public final void onClick(View v)
        {
            switch (mode)
            {
                case 0:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    IncidentClosureNewActivity context = activity.getActivity();
                    // A null activity throws through throwUninitializedPropertyAccessException
                    // before the dialog is shown, and the throw null after it is never reached.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ctxt");
                        throw null;
                    }
                    CallDialogHelper.showCallDialog(context);
                    return;
                }
                case 1: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarBackToBaseDate)).setVisibility(View.VISIBLE);
                    Coroutines.hideKeyboard(activity);
                    boolean z = false;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtBackToBase)).getText();
                    // The field is padded with a space only when its text is non-null and empty,
                    // and a null text is left as it is.
                    if (text != null && text.length() == 0) {
                        z = true;
                    }
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtBackToBase)).setText(" ");
                    }
                    return;
                }
                case 2:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    IncidentClosureViewModel2 vm;
                    Unit unit;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    vm = activity.viewModel;
                    // Without a view model the picked time is ignored.
                    if (vm != null) {
                        Date date2 = ((TimePickerExtended) activity.findCachedView(IdResources.pickerAcknowledgeTime)).getSelectedTime();
                        // A new acknowledge time clears every later step.
                        if (date2 != null) {
                            Date ackDateTemp7 = vm.acknowledgeDate;
                            // The picked time is combined with the acknowledge date chosen
                            // earlier. If no acknowledge date exists yet, copyTime is skipped,
                            // savedAcknowledgeDate becomes null, and acknowledgeSelected turns
                            // false.
                            Date copyTime = ackDateTemp7 != null ? DateUtils.copyTime(ackDateTemp7, date2) : null;
                            vm.savedAcknowledgeDate = copyTime;
                            vm.acknowledgeSelected.setValue(Boolean.valueOf(copyTime != null));
                            // Every step after acknowledge is reset: the start-from-base date, its
                            // saved copy and flag, acknowledgeEditable, and the at-scene date,
                            // with null passed to updateAtSceneState.
                            vm.startFromBaseDate = null;
                            vm.startFromBaseSelected.setValue(false);
                            vm.savedStartFromBaseDate = null;
                            vm.acknowledgeEditable.setValue(false);
                            vm.atSceneDate = null;
                            vm.atSceneSelected.setValue(false);
                            vm.updateAtSceneState(null);
                            // unit only marks the path taken: non-null means the picker returned a
                            // time, and null routes to the clearing block below.
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            // With no picked time, the saved acknowledge value is cleared along
                            // with the same later steps.
                            vm.savedAcknowledgeDate = null;
                            vm.acknowledgeSelected.setValue(false);
                            vm.startFromBaseDate = null;
                            vm.startFromBaseSelected.setValue(false);
                            vm.savedStartFromBaseDate = null;
                            vm.acknowledgeEditable.setValue(false);
                            vm.atSceneDate = null;
                            vm.atSceneSelected.setValue(false);
                            vm.updateAtSceneState(null);
                        }
                    }
                    return;
                }
                case 3:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    IncidentClosureViewModel2 vm;
                    Unit unit;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    vm = activity.viewModel;
                    if (vm != null) {
                        Date date2 = ((TimePickerExtended) activity.findCachedView(IdResources.pickerStartFromBaseTime)).getSelectedTime();
                        if (date2 != null) {
                            Date startDateTemp16 = vm.startFromBaseDate;
                            // This is the same combination, applied to startFromBaseDate. For
                            // example, with a stored start date and a picked time,
                            // savedStartFromBaseDate gets the result and acknowledgeEditable
                            // becomes true.
                            Date copyTime = startDateTemp16 != null ? DateUtils.copyTime(startDateTemp16, date2) : null;
                            vm.savedStartFromBaseDate = copyTime;
                            vm.acknowledgeEditable.setValue(Boolean.valueOf(copyTime != null));
                            // Only the at-scene step follows start-from-base, so only it is
                            // cleared, and the acknowledge values stay.
                            vm.atSceneDate = null;
                            vm.atSceneSelected.setValue(false);
                            vm.updateAtSceneState(null);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            // With no picked time, the saved start-from-base value and the
                            // at-scene step are cleared.
                            vm.savedStartFromBaseDate = null;
                            vm.acknowledgeEditable.setValue(false);
                            vm.atSceneDate = null;
                            vm.atSceneSelected.setValue(false);
                            vm.updateAtSceneState(null);
                        }
                    }
                    return;
                }

                case 4: {
                    IncidentClosureNewActivity activity = this.activity;

                    Unit unit;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    IncidentClosureViewModel2 incidentClosureViewModel2 = activity.viewModel;
                    if (incidentClosureViewModel2 != null) {
                        Date selectedTime2 = ((TimePickerExtended) activity.findCachedView(IdResources.pickerAtSceneTime)).getSelectedTime();
                        if (selectedTime2 != null) {
                            Date date4 = incidentClosureViewModel2.atSceneDate;
                            // At scene is the last step handled here, so nothing later is reset.
                            // The combined date, or null when atSceneDate is unset, goes straight
                            // to updateAtSceneState.
                            incidentClosureViewModel2.updateAtSceneState(date4 != null ? DateUtils.copyTime(date4, selectedTime2) : null);
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        if (unit == null) {
                            // An empty picker passes null, which is the same result as a missing
                            // at-scene day.
                            incidentClosureViewModel2.updateAtSceneState(null);
                        }
                    }
                    return;
                }
                default:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarStartFromBaseDate)).setVisibility(View.VISIBLE);
                    boolean z = false;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtStartFromBase)).getText();
                    if (text != null && text.length() == 0) {
                        z = true;
                    }
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtStartFromBase)).setText(" ");
                    }
                    return;
                }
            }
        }
    }
