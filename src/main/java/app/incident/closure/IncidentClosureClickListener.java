/*
 * Handles every tap on the incident closure screen through one listener type, whose actionId picks
 * the action. Picker actions read hour and minute from a TimePicker, clear every later stage of
 * the incident timeline on the activity's view model, and set one stage from the previous stage's
 * date with the picked time. Text-field actions apply a visibility mask through the activity and
 * put a space into an empty field. The stage fields form a chain: setting an earlier stage wipes
 * the later ones, so stages must be entered in order.
 */
package app.incident.closure;

import android.view.View;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;
import com.brisazo.ambulanceapp.modules.incident.closure.IncidentClosureActivity;

import app.util.Coroutines;
import app.res.IdResources;
import app.ui.DateUtils;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

// Shared click handler of the incident closure screen; actionId selects what a click does.
public final class IncidentClosureClickListener implements View.OnClickListener {
    /**
     * Chosen by whoever builds the listener. 0 is back, 1 to 4 and 11 and 12 are pickers, 5 to 10
     * are text fields, and any other value runs the default from-scene picker.
     */
    public final int actionId;
    public final IncidentClosureActivity activity;

    public IncidentClosureClickListener(IncidentClosureActivity incidentClosureActivity, int i) {
        this.actionId = i;
        this.activity = incidentClosureActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each case re-checks the activity for null; checkNotNullParameter throws if it is null.
        switch (this.actionId) {
            case 0:
                IncidentClosureActivity this$0 = this.activity;
                int i = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            case 1:
                IncidentClosureActivity this$02 = this.activity;
                int i2 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                IncidentClosureViewModel incidentClosureViewModel = this$02.viewModel;
                // With a null viewModel, every picker case returns silently and changes nothing.
                if (incidentClosureViewModel != null) {
                    Calendar calendarInstance = Calendar.getInstance();
                    Number currentHour = ((TimePicker) this$02.findCachedView(IdResources.pickerAtHospitalTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour, "pickerAtHospitalTime.currentHour");
                    // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE. A picker at 14:30 sets
                    // hour 14 and minute 30 on a calendar that starts at the current moment.
                    calendarInstance.set(11, currentHour.intValue());
                    Number currentMinute = ((TimePicker) this$02.findCachedView(IdResources.pickerAtHospitalTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute, "pickerAtHospitalTime.currentMinute");
                    calendarInstance.set(12, currentMinute.intValue());
                    // Later stages are cleared before the new time is applied
                    incidentClosureViewModel.closureDate = null;
                    incidentClosureViewModel.recordDate = null;
                    incidentClosureViewModel.setBackToBaseDate(null);
                    Boolean b = Boolean.FALSE;
                    // postValue delivers the false flag to observers on the main thread later,
                    // after this click returns.
                    incidentClosureViewModel.backToBaseEnabled.postValue(b);
                    incidentClosureViewModel.setPatientHandoverDate(null);
                    incidentClosureViewModel.patientHandoverEnabled.postValue(b);
                    // The target date is set to null first and then to its new value. If
                    // handoverDate is null, it simply stays null.
                    incidentClosureViewModel.setAtHospitalDate(null);
                    Date date2 = incidentClosureViewModel.handoverDate;
                    // The at-hospital date takes its base from handoverDate, merged with the
                    // picked time by DateUtils.withTimeOf.
                    incidentClosureViewModel.setAtHospitalDate(date2 != null ? DateUtils.withTimeOf(date2, calendarInstance) : null);
                    return;
                }
                return;
            case 2:
                IncidentClosureActivity this$03 = this.activity;
                int i3 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                IncidentClosureViewModel incidentClosureViewModel2 = this$03.viewModel;
                if (incidentClosureViewModel2 != null) {
                    Calendar calendarInstance2 = Calendar.getInstance();
                    Number currentHour2 = ((TimePicker) this$03.findCachedView(IdResources.pickerHandoverTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour2, "pickerHandoverTime.currentHour");
                    calendarInstance2.set(11, currentHour2.intValue());
                    Number currentMinute2 = ((TimePicker) this$03.findCachedView(IdResources.pickerHandoverTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute2, "pickerHandoverTime.currentMinute");
                    calendarInstance2.set(12, currentMinute2.intValue());
                    // The handover pick clears only recordDate and the back-to-base date and flag.
                    // The at-hospital stage before it is kept.
                    incidentClosureViewModel2.recordDate = null;
                    incidentClosureViewModel2.setBackToBaseDate(null);
                    incidentClosureViewModel2.backToBaseEnabled.postValue(Boolean.FALSE);
                    incidentClosureViewModel2.setPatientHandoverDate(null);
                    Date date3 = incidentClosureViewModel2.closureDate;
                    // The patient handover date is based on closureDate. When closureDate is null,
                    // the handover date ends up null even though a time was picked.
                    incidentClosureViewModel2.setPatientHandoverDate(date3 != null ? DateUtils.withTimeOf(date3, calendarInstance2) : null);
                    return;
                }
                return;
            case 3:
                IncidentClosureActivity this$04 = this.activity;
                int i4 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                IncidentClosureViewModel incidentClosureViewModel3 = this$04.viewModel;
                if (incidentClosureViewModel3 != null) {
                    Calendar calendarInstance3 = Calendar.getInstance();
                    Number currentHour3 = ((TimePicker) this$04.findCachedView(IdResources.pickerBackToBaseTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour3, "pickerBackToBaseTime.currentHour");
                    calendarInstance3.set(11, currentHour3.intValue());
                    Number currentMinute3 = ((TimePicker) this$04.findCachedView(IdResources.pickerBackToBaseTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute3, "pickerBackToBaseTime.currentMinute");
                    calendarInstance3.set(12, currentMinute3.intValue());
                    // Back to base is the last stage, so nothing after it is cleared. Its base is
                    // recordDate.
                    incidentClosureViewModel3.setBackToBaseDate(null);
                    Date date4 = incidentClosureViewModel3.recordDate;
                    incidentClosureViewModel3.setBackToBaseDate(date4 != null ? DateUtils.withTimeOf(date4, calendarInstance3) : null);
                    return;
                }
                return;
            case 4:
                IncidentClosureActivity this$05 = this.activity;
                int i5 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                IncidentClosureViewModel incidentClosureViewModel4 = this$05.viewModel;
                if (incidentClosureViewModel4 != null) {
                    Calendar calendarInstance4 = Calendar.getInstance();
                    Number currentHour4 = ((TimePicker) this$05.findCachedView(IdResources.pickerAcknowledgeTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour4, "pickerAcknowledgeTime.currentHour");
                    calendarInstance4.set(11, currentHour4.intValue());
                    Number currentMinute4 = ((TimePicker) this$05.findCachedView(IdResources.pickerAcknowledgeTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute4, "pickerAcknowledgeTime.currentMinute");
                    calendarInstance4.set(12, currentMinute4.intValue());
                    // Acknowledge is the first stage, so every later date field and setter is
                    // cleared, and all five enabled flags are posted false.
                    incidentClosureViewModel4.onSceneDate = null;
                    incidentClosureViewModel4.departureDate = null;
                    incidentClosureViewModel4.arrivalDate = null;
                    incidentClosureViewModel4.handoverDate = null;
                    incidentClosureViewModel4.closureDate = null;
                    incidentClosureViewModel4.recordDate = null;
                    incidentClosureViewModel4.setBackToBaseDate(null);
                    Boolean b4 = Boolean.FALSE;
                    incidentClosureViewModel4.backToBaseEnabled.postValue(b4);
                    incidentClosureViewModel4.setPatientHandoverDate(null);
                    incidentClosureViewModel4.patientHandoverEnabled.postValue(b4);
                    incidentClosureViewModel4.setAtHospitalDate(null);
                    incidentClosureViewModel4.atSceneEnabled.postValue(b4);
                    incidentClosureViewModel4.setFromSceneDate(null);
                    incidentClosureViewModel4.fromSceneEnabled.postValue(b4);
                    incidentClosureViewModel4.setAtSceneDate(null);
                    incidentClosureViewModel4.atHospitalEnabled.postValue(b4);
                    incidentClosureViewModel4.setStartFromBaseDate(null);
                    incidentClosureViewModel4.startFromBaseEnabled.postValue(b4);
                    incidentClosureViewModel4.setAcknowledgeDate(null);
                    Date date5 = incidentClosureViewModel4.dispatchDate;
                    // Acknowledge is based on dispatchDate, which is never cleared here, so this
                    // stage always has a base unless dispatchDate was never set.
                    incidentClosureViewModel4.setAcknowledgeDate(date5 != null ? DateUtils.withTimeOf(date5, calendarInstance4) : null);
                    return;
                }
                return;
            case 5:
                IncidentClosureActivity this$06 = this.activity;
                int i6 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                // Each text-field case passes a different final mask to applyVisibilityMask, with
                // fourteen zero arguments before it. The mask alone sets which sections the
                // activity shows.
                IncidentClosureActivity.applyVisibilityMask(this$06, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1835007);
                CharSequence text = ((TextInputEditText) this$06.findCachedView(IdResources.eTxtAcknowledge)).getText();
                // An empty field gets a single space, so it is no longer empty. A field that
                // already has text, or returns null text, is left unchanged.
                if (text != null && text.length() == 0) {
                    ((TextInputEditText) this$06.findCachedView(IdResources.eTxtAcknowledge)).setText(" ");
                    return;
                }
                return;
            case 6:
                IncidentClosureActivity this$07 = this.activity;
                int i7 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                IncidentClosureActivity.applyVisibilityMask(this$07, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097143);
                // Cases 6 to 10 also hide the keyboard, while the acknowledge case above does not.
                Coroutines.hideKeyboard(this$07);
                CharSequence text2 = ((TextInputEditText) this$07.findCachedView(IdResources.eTxtAtScene)).getText();
                if (text2 != null && text2.length() == 0) {
                    ((TextInputEditText) this$07.findCachedView(IdResources.eTxtAtScene)).setText(" ");
                    return;
                }
                return;
            case 7:
                IncidentClosureActivity this$08 = this.activity;
                int i8 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                IncidentClosureActivity.applyVisibilityMask(this$08, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2097087);
                Coroutines.hideKeyboard(this$08);
                CharSequence text3 = ((TextInputEditText) this$08.findCachedView(IdResources.eTxtFromScene)).getText();
                if (text3 != null && text3.length() == 0) {
                    ((TextInputEditText) this$08.findCachedView(IdResources.eTxtFromScene)).setText(" ");
                    return;
                }
                return;
            case 8:
                IncidentClosureActivity this$09 = this.activity;
                int i9 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                IncidentClosureActivity.applyVisibilityMask(this$09, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2096639);
                Coroutines.hideKeyboard(this$09);
                CharSequence text4 = ((TextInputEditText) this$09.findCachedView(IdResources.eTxtAtHospital)).getText();
                if (text4 != null && text4.length() == 0) {
                    ((TextInputEditText) this$09.findCachedView(IdResources.eTxtAtHospital)).setText(" ");
                    return;
                }
                return;
            case 9:
                IncidentClosureActivity this$010 = this.activity;
                int i10 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                IncidentClosureActivity.applyVisibilityMask(this$010, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2093055);
                Coroutines.hideKeyboard(this$010);
                // This case reads and writes eTxtHanover, the handover text field.
                CharSequence text5 = ((TextInputEditText) this$010.findCachedView(IdResources.eTxtHanover)).getText();
                if (text5 != null && text5.length() == 0) {
                    ((TextInputEditText) this$010.findCachedView(IdResources.eTxtHanover)).setText(" ");
                    return;
                }
                return;
            case 10:
                IncidentClosureActivity this$011 = this.activity;
                int i11 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                IncidentClosureActivity.applyVisibilityMask(this$011, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2064383);
                Coroutines.hideKeyboard(this$011);
                CharSequence text6 = ((TextInputEditText) this$011.findCachedView(IdResources.eTxtBackToBase)).getText();
                if (text6 != null && text6.length() == 0) {
                    ((TextInputEditText) this$011.findCachedView(IdResources.eTxtBackToBase)).setText(" ");
                    return;
                }
                return;
            case 11:
                IncidentClosureActivity this$012 = this.activity;
                int i12 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                IncidentClosureViewModel incidentClosureViewModel5 = this$012.viewModel;
                if (incidentClosureViewModel5 != null) {
                    Calendar calendarInstance5 = Calendar.getInstance();
                    Number currentHour5 = ((TimePicker) this$012.findCachedView(IdResources.pickerStartFromBaseTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour5, "pickerStartFromBaseTime.currentHour");
                    calendarInstance5.set(11, currentHour5.intValue());
                    Number currentMinute5 = ((TimePicker) this$012.findCachedView(IdResources.pickerStartFromBaseTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute5, "pickerStartFromBaseTime.currentMinute");
                    calendarInstance5.set(12, currentMinute5.intValue());
                    // Start-from-base keeps onSceneDate as its base and clears departureDate and
                    // every field after it.
                    incidentClosureViewModel5.departureDate = null;
                    incidentClosureViewModel5.arrivalDate = null;
                    incidentClosureViewModel5.handoverDate = null;
                    incidentClosureViewModel5.closureDate = null;
                    incidentClosureViewModel5.recordDate = null;
                    incidentClosureViewModel5.setBackToBaseDate(null);
                    Boolean b5 = Boolean.FALSE;
                    incidentClosureViewModel5.backToBaseEnabled.postValue(b5);
                    incidentClosureViewModel5.setPatientHandoverDate(null);
                    incidentClosureViewModel5.patientHandoverEnabled.postValue(b5);
                    incidentClosureViewModel5.setAtHospitalDate(null);
                    incidentClosureViewModel5.atSceneEnabled.postValue(b5);
                    incidentClosureViewModel5.setFromSceneDate(null);
                    incidentClosureViewModel5.fromSceneEnabled.postValue(b5);
                    incidentClosureViewModel5.setAtSceneDate(null);
                    incidentClosureViewModel5.atHospitalEnabled.postValue(b5);
                    incidentClosureViewModel5.setStartFromBaseDate(null);
                    Date date6 = incidentClosureViewModel5.onSceneDate;
                    // The start-from-base date comes from onSceneDate plus the picked time, and is
                    // null when onSceneDate is null.
                    incidentClosureViewModel5.setStartFromBaseDate(date6 != null ? DateUtils.withTimeOf(date6, calendarInstance5) : null);
                    return;
                }
                return;
            case 12:
                IncidentClosureActivity this$013 = this.activity;
                int i13 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                IncidentClosureViewModel incidentClosureViewModel6 = this$013.viewModel;
                if (incidentClosureViewModel6 != null) {
                    Calendar calendarInstance6 = Calendar.getInstance();
                    Number currentHour6 = ((TimePicker) this$013.findCachedView(IdResources.pickerAtSceneTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour6, "pickerAtSceneTime.currentHour");
                    calendarInstance6.set(11, currentHour6.intValue());
                    Number currentMinute6 = ((TimePicker) this$013.findCachedView(IdResources.pickerAtSceneTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute6, "pickerAtSceneTime.currentMinute");
                    calendarInstance6.set(12, currentMinute6.intValue());
                    // At-scene keeps departureDate as its base and clears arrivalDate onward,
                    // including the start-from-base-independent later stages and their flags.
                    incidentClosureViewModel6.arrivalDate = null;
                    incidentClosureViewModel6.handoverDate = null;
                    incidentClosureViewModel6.closureDate = null;
                    incidentClosureViewModel6.recordDate = null;
                    incidentClosureViewModel6.setBackToBaseDate(null);
                    Boolean b6 = Boolean.FALSE;
                    incidentClosureViewModel6.backToBaseEnabled.postValue(b6);
                    incidentClosureViewModel6.setPatientHandoverDate(null);
                    incidentClosureViewModel6.patientHandoverEnabled.postValue(b6);
                    incidentClosureViewModel6.setAtHospitalDate(null);
                    incidentClosureViewModel6.atSceneEnabled.postValue(b6);
                    incidentClosureViewModel6.setFromSceneDate(null);
                    incidentClosureViewModel6.fromSceneEnabled.postValue(b6);
                    incidentClosureViewModel6.setAtSceneDate(null);
                    Date date7 = incidentClosureViewModel6.departureDate;
                    // Example: with departureDate set and the picker at 09:05, the at-scene date
                    // becomes that date with 09:05 applied by withTimeOf.
                    incidentClosureViewModel6.setAtSceneDate(date7 != null ? DateUtils.withTimeOf(date7, calendarInstance6) : null);
                    return;
                }
                return;
            default:
                // Any actionId outside 0 to 12 lands here and runs the from-scene picker.
                IncidentClosureActivity this$014 = this.activity;
                int i14 = IncidentClosureActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                IncidentClosureViewModel incidentClosureViewModel7 = this$014.viewModel;
                if (incidentClosureViewModel7 != null) {
                    Calendar calendarInstance7 = Calendar.getInstance();
                    Number currentHour7 = ((TimePicker) this$014.findCachedView(IdResources.pickerFromSceneTime)).getCurrentHour();
                    Intrinsics.checkNotNullExpressionValue(currentHour7, "pickerFromSceneTime.currentHour");
                    calendarInstance7.set(11, currentHour7.intValue());
                    Number currentMinute7 = ((TimePicker) this$014.findCachedView(IdResources.pickerFromSceneTime)).getCurrentMinute();
                    Intrinsics.checkNotNullExpressionValue(currentMinute7, "pickerFromSceneTime.currentMinute");
                    calendarInstance7.set(12, currentMinute7.intValue());
                    // From-scene keeps arrivalDate as its base and clears handoverDate onward,
                    // plus the later setters and flags.
                    incidentClosureViewModel7.handoverDate = null;
                    incidentClosureViewModel7.closureDate = null;
                    incidentClosureViewModel7.recordDate = null;
                    incidentClosureViewModel7.setBackToBaseDate(null);
                    Boolean b7 = Boolean.FALSE;
                    incidentClosureViewModel7.backToBaseEnabled.postValue(b7);
                    incidentClosureViewModel7.setPatientHandoverDate(null);
                    incidentClosureViewModel7.patientHandoverEnabled.postValue(b7);
                    incidentClosureViewModel7.setAtHospitalDate(null);
                    incidentClosureViewModel7.atSceneEnabled.postValue(b7);
                    incidentClosureViewModel7.setFromSceneDate(null);
                    Date date8 = incidentClosureViewModel7.arrivalDate;
                    // The from-scene date is arrivalDate plus the picked time, and is null when
                    // arrivalDate is null.
                    incidentClosureViewModel7.setFromSceneDate(date8 != null ? DateUtils.withTimeOf(date8, calendarInstance7) : null);
                    return;
                }
                return;
        }
    }
}
