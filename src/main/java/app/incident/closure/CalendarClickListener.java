/*
 * Opens the inline calendar for one of five closure steps on the new closure screen, with the
 * constructor's mode picking the step: 0 at scene, 1 from scene, 2 at hospital, 3 handover, and
 * any other value acknowledge. Each branch makes that step's MaterialCalendarView visible. Modes 0
 * to 3 also hide the soft keyboard. Every branch then writes a single space into the step's text
 * field when that field is empty.
 */
package app.incident.closure;

import android.view.View;

import app.res.IdResources;
import com.google.android.material.textfield.TextInputEditText;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureNewActivity;
import kotlin.jvm.internal.Intrinsics;
import app.util.Coroutines;

public final class CalendarClickListener implements View.OnClickListener
    {
        public final IncidentClosureNewActivity activity;

        /**
         * This step selector is fixed at construction, and every value outside 0 to 3 falls to the
         * acknowledge branch.
         */
        public final int mode;

        public CalendarClickListener(IncidentClosureNewActivity activity, int mode)
        {
            this.mode = mode;
            this.activity = activity;
        }

        // Shows the step's calendar and puts a blank into an empty date field.
        @Override
        public final void onClick(View v)
        {
            switch (mode)
            {
                case 0:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarAtSceneDate)).setVisibility(View.VISIBLE);
                    // Dismisses the soft keyboard, which a focused text field may have opened,
                    // while the calendar is on screen.
                    Coroutines.hideKeyboard(activity);
                    boolean z = false;
                    // getText may return null, and z ends true only for non-null text of length
                    // zero: an empty field gives true, while null or any character, even a space,
                    // gives false.
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtAtScene)).getText();
                    if (text == null || text.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    // A lone space makes the field non-empty, so a second click finds it filled
                    // and leaves it as it is.
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtAtScene)).setText(" ");
                    }
                    // Each case returns, so control never falls through into the next step's
                    // branch.
                    return;
                }
                case 1: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarFromSceneDate)).setVisibility(View.VISIBLE);
                    Coroutines.hideKeyboard(activity);
                    boolean z = false;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtFromScene)).getText();
                    if (text == null || text.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtFromScene)).setText(" ");
                    }
                    return;
                }
                case 2: {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarAtHospitalDate)).setVisibility(View.VISIBLE);
                    Coroutines.hideKeyboard(activity);
                    boolean z = false;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtAtHospital)).getText();
                    if (text == null || text.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtAtHospital)).setText(" ");
                    }
                    return;


                }
                case 3: {


                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarHandoverDate)).setVisibility(View.VISIBLE);
                    Coroutines.hideKeyboard(activity);
                    boolean z = false;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtHanover)).getText();
                    if (text == null || text.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtHanover)).setText(" ");
                    }
                    return;
                }
                default:
                {
                    IncidentClosureNewActivity activity = this.activity;

                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarAcknowledge)).setVisibility(View.VISIBLE);
                    boolean z = false;
                    CharSequence text = ((TextInputEditText) activity.findCachedView(IdResources.eTxtAcknowledge)).getText();
                    if (text == null || text.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z == true) {
                        ((TextInputEditText) activity.findCachedView(IdResources.eTxtAcknowledge)).setText(" ");
                    }
                    return;
                }
            }


            }
        }
