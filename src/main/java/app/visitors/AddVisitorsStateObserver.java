/*
 * Observer for three kinds of state on the add-visitors screen, chosen by an action code fixed at
 * construction. Code 0 handles the submit ApiResult and drives the progress bar and error dialog,
 * and on success a toast followed by finish. Code 1 takes a Pair of a flag and a date and switches
 * from the calendar to the time picker. Any other code takes the email validity flag and sets or
 * clears the field error.
 */
package app.visitors;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.vehicleManagement.visitors.AddVisitorsActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.ui.DateUtils;
import app.res.IdResources;
import util.PreferenceUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddVisitorsStateObserver implements Observer {
        public final int action;

        public final AddVisitorsActivity activity;

        public AddVisitorsStateObserver(AddVisitorsActivity addVisitorsActivity, int action) {
            this.action = action;
            this.activity = addVisitorsActivity;
        }

        @Override
        public final void onChanged(Object obj) {
            // unit stays null unless the observed flag was non-null; the checks after the branches
            // use it to tell a null value apart from a handled one.
            Unit unit = null;
            switch (this.action) {
                case 0:
                    AddVisitorsActivity addVisitorsActivity = this.activity;
                    ApiResult apiResult = (ApiResult) obj;
                    int defaultId = AddVisitorsActivity.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(addVisitorsActivity, "this$0");
                    // While loading, the progress bar takes the place of the submit button, so the
                    // button cannot be tapped again; otherwise the button returns. Visibility 0 is
                    // VISIBLE and 8 is GONE.
                    if (apiResult.loading) {
                        ((ProgressBar) addVisitorsActivity.findCachedView(IdResources.progressDetails)).setVisibility(0);
                        ((Button) addVisitorsActivity.findCachedView(IdResources.btnSubmit)).setVisibility(8);
                    } else {
                        ((ProgressBar) addVisitorsActivity.findCachedView(IdResources.progressDetails)).setVisibility(8);
                        ((Button) addVisitorsActivity.findCachedView(IdResources.btnSubmit)).setVisibility(0);
                    }
                    // An error wins over data: the dialog shows and the screen stays open, even if
                    // data is also set.
                    if (apiResult.error != null) {
                        FragmentManager supportFragmentManager = addVisitorsActivity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // context is a lateinit-style field of the activity; reading it before it
                        // is assigned throws instead of showing the dialog.
                        AddVisitorsActivity context = addVisitorsActivity.context;
                        if (context != null) {
                            ApiErrorMessagesKt.showErrorDialog(apiResult.error, supportFragmentManager, context, "", "");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        return;
                    } else if (((JsonElement) apiResult.data) != null) {
                        AddVisitorsActivity context2 = addVisitorsActivity.context;
                        if (context2 != null) {
                            // Duration 1 is Toast.LENGTH_LONG; the toast is shown before finish
                            // closes the screen.
                            Toast.makeText(context2, addVisitorsActivity.getString(R.string.visited_details_submitted), 1).show();
                            addVisitorsActivity.finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    } else {
                        // A result with neither error nor data, such as a pure loading state,
                        // changes nothing beyond the visibility set above.
                        return;
                    }
                case 1:
                    AddVisitorsActivity addVisitorsActivity2 = this.activity;
                    Pair pair = (Pair) obj;
                    int defaultId2 = AddVisitorsActivity.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(addVisitorsActivity2, "this$0");
                    // The pair has the shape that AddVisitorsUiObserver.onDateSelected posts to
                    // dateRange: a flag first and the chosen date second.
                    Boolean dateChosen = (Boolean) pair.getFirst();
                    if (dateChosen != null) {
                        // Only TRUE swaps the calendar for the time picker and its button; FALSE
                        // leaves the views as they are but still counts as handled.
                        if (Intrinsics.areEqual(pair.getFirst(), Boolean.TRUE)) {
                            ((TimePickerExtended) addVisitorsActivity2.findCachedView(IdResources.pickerVisitedTime)).setVisibility(0);
                            ((MaterialButton) addVisitorsActivity2.findCachedView(IdResources.btnVisitedTime)).setVisibility(0);
                            ((MaterialCalendarView) addVisitorsActivity2.findCachedView(IdResources.calendarVisitedDate)).setVisibility(8);
                            TextInputEditText textInputEditText = (TextInputEditText) addVisitorsActivity2.findCachedView(IdResources.eTxtVisitedDateTime);
                            Object[] objArr = new Object[1];
                            StringBuilder sb = new StringBuilder();
                            Date date = (Date) pair.getSecond();
                            // With no date in the pair, the formatted text passed to
                            // appendAndBuild is null.
                            String dateText = null;
                            if (date != null) {
                                dateText = DateUtils.formatSlashDate(date);
                            }
                            objArr[0] = PreferenceUtils.appendAndBuild(sb, dateText, ' ');
                            // The built date text is formatted into the select_calendar_time
                            // string resource as its single argument.
                            textInputEditText.setText(addVisitorsActivity2.getString(R.string.select_calendar_time, objArr));
                        }
                        unit = Unit.INSTANCE;
                    }
                    // Reached only when the flag itself is null, in which case the date-time field
                    // is emptied.
                    if (unit == null) {
                        ((TextInputEditText) addVisitorsActivity2.findCachedView(IdResources.eTxtVisitedDateTime)).setText("");
                        return;
                    }
                    return;
                default:
                    AddVisitorsActivity addVisitorsActivity3 = this.activity;
                    Boolean bool = (Boolean) obj;
                    int defaultId3 = AddVisitorsActivity.DEFAULT_ID;
                    Intrinsics.checkNotNullParameter(addVisitorsActivity3, "this$0");
                    if (bool != null) {
                        // FALSE shows the email validation message; TRUE clears it by setting an
                        // empty error.
                        if (Intrinsics.areEqual(bool, Boolean.FALSE)) {
                            ((TextInputLayout) addVisitorsActivity3.findCachedView(IdResources.tilVisitorEmail)).setError(addVisitorsActivity3.getString(R.string.validation_email_id));
                        } else {
                            ((TextInputLayout) addVisitorsActivity3.findCachedView(IdResources.tilVisitorEmail)).setError("");
                        }
                        unit = Unit.INSTANCE;
                    }
                    // A null flag also clears the error, the same as TRUE.
                    if (unit == null) {
                        ((TextInputLayout) addVisitorsActivity3.findCachedView(IdResources.tilVisitorEmail)).setError("");
                        return;
                    }
                    return;
            }
        }
    }
