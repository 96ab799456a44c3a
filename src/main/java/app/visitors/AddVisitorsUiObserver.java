/*
 * Serves several bindings of AddVisitorsActivity. As a calendar listener it starts a new visit
 * date. As an Observer it handles, by action code, the records ApiResult, the submit button's
 * enabled state, the confirmed date and time, and the contact number check. A date pick resets the
 * time state in the view model and gives the time picker a VisitedTimeListener; confirmation under
 * code 3 then writes date and time into one field.
 */
package app.visitors;

import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.ui.DateUtils;
import app.res.IdResources;
import util.PreferenceUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddVisitorsUiObserver implements Observer, OnDateSelectedListener {
  /**
   * 0 handles the records result, 1 the submit enabled state and 3 the confirmed visit time; 2 and
   * every other value fall to default, the contact number check.
   */
  public final int action;

  public final AddVisitorsActivity activity;

  public AddVisitorsUiObserver(AddVisitorsActivity addVisitorsActivity, int action) {
    this.action = action;
    this.activity = addVisitorsActivity;
  }

  @Override
  public final void onDateSelected(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
    AddVisitorsActivity addVisitorsActivity = this.activity;
    int defaultId = AddVisitorsActivity.DEFAULT_ID;
    Intrinsics.checkNotNullParameter(addVisitorsActivity, "this$0");
    Intrinsics.checkNotNullParameter(materialCalendarView, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(calendarDay, "date");
    // Starting from millis 0 and replacing only year, month and day leaves hour, minute and second
    // at the epoch's local values in the default time zone, which are 00:00:00 only where that
    // zone had a zero offset at the epoch.
    Calendar instance = Calendar.getInstance();
    instance.setTimeInMillis(0);
    // The field numbers are Calendar constants: 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH;
    // CalendarDay's month is passed through unchanged.
    instance.set(1, calendarDay.getYear());
    instance.set(2, calendarDay.getMonth());
    instance.set(5, calendarDay.getDay());
    VisitorsViewModel visitorsViewModel = addVisitorsActivity.viewModel;
    if (visitorsViewModel != null) {
      visitorsViewModel.fromDate = instance.getTime();
      // getTime never returns null, so hasDate is always TRUE here.
      boolean hasDate = visitorsViewModel.fromDate != null;
      visitorsViewModel.dateRange.postValue(new Pair<>(hasDate, visitorsViewModel.fromDate));
      // A new date invalidates any earlier time: isNameValid goes FALSE, and toDate and visitDate
      // are cleared before revalidating, so the view model holds no time for the new date until
      // one is picked.
      visitorsViewModel.isNameValid.postValue(Boolean.FALSE);
      visitorsViewModel.toDate = null;
      visitorsViewModel.visitDate = null;
      visitorsViewModel.validateForm();
      TimePickerExtended timePickerExtended = (TimePickerExtended) addVisitorsActivity.findCachedView(IdResources.pickerVisitedTime);
      // Each date pick gives the picker a new VisitedTimeListener bound to this activity.
      timePickerExtended.setListener(new VisitedTimeListener(addVisitorsActivity));
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }

  @Override
  public final void onChanged(Object obj) {
    Unit unit = null;
    switch (this.action) {
      case 0:
        AddVisitorsActivity addVisitorsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        int defaultId = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity, "this$0");
        // A null result is ignored. An error opens the dialog, and because this is not an else-if,
        // any data in the same result is still stored.
        if (!(apiResult == null || apiResult.error == null)) {
          FragmentManager supportFragmentManager = addVisitorsActivity.getSupportFragmentManager();
          Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
          ApiErrorMessagesKt.showErrorDialog(apiResult.error, supportFragmentManager, addVisitorsActivity, "", "");
        }
        List records;
        if (!(apiResult == null || (records = (List) apiResult.data) == null)) {
          VisitorsViewModel visitorsViewModel = addVisitorsActivity.viewModel;
          if (visitorsViewModel != null) {
            // The list is cast to ArrayList, so data of any other List type throws a
            // ClassCastException here.
            visitorsViewModel.records = (ArrayList) records;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
        }
        return;
      case 1:
        AddVisitorsActivity addVisitorsActivity2 = this.activity;
        Boolean bool = (Boolean) obj;
        int defaultId2 = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity2, "this$0");
        // The value setButtonEnabled returns picks the background: the normal gradient for true,
        // the disabled gradient for false.
        if (PreferenceUtils.setButtonEnabled(bool, "it", (Button) addVisitorsActivity2.findCachedView(IdResources.btnSubmit))) {
          Button enabledButton = (Button) addVisitorsActivity2.findCachedView(IdResources.btnSubmit);
          // Both branches need the activity's context field and throw if it was never assigned.
          AddVisitorsActivity enabledContext = addVisitorsActivity2.context;
          if (enabledContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
          }
          enabledButton.setBackground(ContextCompat.getDrawable(enabledContext, R.drawable.app_general_button_gradient));
          return;
        }
        Button button = (Button) addVisitorsActivity2.findCachedView(IdResources.btnSubmit);
        AddVisitorsActivity disabledContext = addVisitorsActivity2.context;
        if (disabledContext == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          throw null;
        }
        button.setBackground(ContextCompat.getDrawable(disabledContext, R.drawable.app_general_button_disabled_gradient));
        return;
      case 3:
        AddVisitorsActivity addVisitorsActivity3 = this.activity;
        Boolean bool2 = (Boolean) obj;
        int defaultId3 = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity3, "this$0");
        // Only TRUE hides the picker and its button; the calendar is not shown again here.
        if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
          ((TimePickerExtended) addVisitorsActivity3.findCachedView(IdResources.pickerVisitedTime)).setVisibility(8);
          ((MaterialButton) addVisitorsActivity3.findCachedView(IdResources.btnVisitedTime)).setVisibility(8);
          TextInputEditText textInputEditText = (TextInputEditText) addVisitorsActivity3.findCachedView(IdResources.eTxtVisitedDateTime);
          StringBuilder sb = new StringBuilder();
          VisitorsViewModel visitorsViewModel2 = addVisitorsActivity3.viewModel;
          String regionContext2 = null;
          if (visitorsViewModel2 != null) {
            Date date = visitorsViewModel2.fromDate;
            // Builds "date time": the slash-formatted fromDate, one space, then toDate in locale
            // time format; a missing date appends the text null.
            sb.append(date != null ? DateUtils.formatSlashDate(date) : null);
            sb.append(' ');
            VisitorsViewModel visitorsViewModel3 = addVisitorsActivity3.viewModel;
            if (visitorsViewModel3 != null) {
              Date date2 = visitorsViewModel3.toDate;
              if (date2 != null) {
                regionContext2 = DateUtils.formatTimeLocale(date2);
              }
              sb.append(regionContext2);
              // Writing the combined value also clears any earlier error on the date-time input.
              textInputEditText.setText(sb.toString());
              ((TextInputLayout) addVisitorsActivity3.findCachedView(IdResources.tilVisitedDateTime)).setError(null);
              return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        return;
      default:
        AddVisitorsActivity addVisitorsActivity4 = this.activity;
        Boolean bool3 = (Boolean) obj;
        int defaultId4 = AddVisitorsActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(addVisitorsActivity4, "this$0");
        // FALSE shows the contact number message and TRUE clears it with an empty error; a null
        // value, tracked through unit, clears it too.
        if (bool3 != null) {
            if (Intrinsics.areEqual(bool3, Boolean.FALSE)) {
                ((TextInputLayout) addVisitorsActivity4.findCachedView(IdResources.tilContactNumber)).setError(addVisitorsActivity4.getString(R.string.validation_contact_number));
            } else {
                ((TextInputLayout) addVisitorsActivity4.findCachedView(IdResources.tilContactNumber)).setError("");
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            ((TextInputLayout) addVisitorsActivity4.findCachedView(IdResources.tilContactNumber)).setError("");
            return;
        }
        return;
    }
  }
}
