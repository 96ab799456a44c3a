/*
 * Drives the accidental request form from calendar picks and LiveData updates. A date tap rebuilds
 * the start date in the view model and clears every later date and time. onChanged is shared by
 * several observers and uses index to decide which value arrived: 1 the start date, 2 the expected
 * on-road date, 3 odometer validity, 4 the previous odometer API result, and anything else the
 * submit button's enabled state. Each branch casts its argument to the type it expects, so an
 * instance must only observe the matching LiveData.
 */
package app.accidental.request;

import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.accidental.AccidentalRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Calendar;
import java.util.Date;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.ui.DateUtils;
import util.PreferenceUtils;
import app.res.IdResources;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public final class RequestFormHandler implements OnDateSelectedListener, Observer {
    // Selects which observed value this instance handles
    public final int index;
    public final AccidentalRequestActivity activity;

    public RequestFormHandler(AccidentalRequestActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        Calendar calendar = Calendar.getInstance();
        // Starting from epoch millis 0 keeps the current clock time out of the result. Only year,
        // month and day are overwritten, so the time fields keep their epoch values in the
        // device's time zone.
        calendar.setTimeInMillis(0L);
        calendar.set(Calendar.YEAR, date.getYear());
        // CalendarDay months count from 0 like Calendar.MONTH, so March arrives as 2 and is
        // stored as 2.
        calendar.set(Calendar.MONTH, date.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, date.getDay());
        AccidentalRequestViewModel viewModel = activity.viewModel;
        // The same Date is stored in fromDate and posted to startDateData, whose observers run
        // later on the main thread.
        Date requestedDate = viewModel.fromDate = calendar.getTime();
        viewModel.startDateData.postValue(requestedDate);
        // A new start date invalidates what was chosen after it, so the end, expected and arrival
        // dates and both times are cleared, and endDateData posts null.
        viewModel.toDate = null;
        viewModel.expectedDate = null;
        viewModel.arrivalDate = null;
        viewModel.endDateData.postValue(null);
        viewModel.startTime = null;
        viewModel.endTime = null;
        // Validity is recomputed only after the clearing, so it reflects the emptied fields.
        viewModel.updateFormValidity();
        viewModel.updateFormValidity();
        ((TimePickerExtended) activity.findCachedView(IdResources.pickerRequestedTime))
                .setListener(new TimePickerCallback(activity));
    }

    @Override
    public final void onChanged(Object it) {
        switch (index) {
            case 1: {
                Date date = (Date) it;
                // A start date swaps the requested-date calendar for the time picker and its
                // button. It also fills the field with the slash-formatted date plus a trailing
                // space through the select_calendar_time format string.
                if (date != null) {
                    ((TimePickerExtended) activity.findCachedView(IdResources.pickerRequestedTime)).setVisibility(View.VISIBLE);
                    ((MaterialButton) activity.findCachedView(IdResources.btnRequestedTime)).setVisibility(View.VISIBLE);
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarRequestedDate)).setVisibility(View.GONE);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtRequestedDateTime)).setText(
                            activity.getString(
                                    R.string.select_calendar_time,
                                    DateUtils.formatSlashDate(date) + " "
                            )
                    );
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarRequestedDate)).setVisibility(View.GONE);
                } else {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilReportedDateTime)).getError();
                }
                return;
            }

            case 2: {
                Date date = (Date) it;
                // Makes the same swap for the expected on-road date; a null value blanks the field
                // instead.
                if (date != null) {
                    ((TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(View.VISIBLE);
                    ((MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(View.VISIBLE);
                    ((MaterialCalendarView) activity.findCachedView(IdResources.calendarExpectedOnRoadDate)).setVisibility(View.GONE);
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime)).setText(
                            activity.getString(
                                    R.string.select_calendar_time,
                                    DateUtils.formatSlashDate(date) + " "
                            )
                    );
                } else {
                    ((TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime)).setText("");
                }
                return;
            }

            case 3: {
                Boolean valid = (Boolean) it;
                // A null value leaves the current error untouched; true clears it and false shows
                // the invalid-odometer message.
                if (valid != null) {
                    ((TextInputLayout) activity.findCachedView(IdResources.tilCurrentOdometer)).setError(
                            valid ? null : activity.getString(R.string.select_valid_current_odometer)
                    );
                }
                return;
            }

            case 4: {
                ApiResult result = (ApiResult) it;
                // The observed ApiResult itself must be non-null; only its error and data may be
                // absent.
                ApiError error = result.error;
                if (error != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    AccidentalRequestActivity context = activity.context;
                    // An error opens the shared error dialog with two empty string arguments and
                    // leaves the odometer field unchanged.
                    ApiErrorMessagesKt.showErrorDialog(error, fragmentManager, context, "", "");
                } else {
                    // Data that is not a JsonNode counts as no payload, so nothing is updated.
                    JsonElement data = result.data instanceof JsonNode ? ((JsonNode) result.data).element : null;
                    // Only an JsonObject payload is read. A missing endOdometer becomes "", which is
                    // both shown and stored in kmText, so the two always match.
                    if (data != null && data instanceof JsonObject) {
                        JsonElement endOdometer = data.getAsJsonObject().get("endOdometer");
                        // A JSON null is read as a missing key, since getAsString would throw on it.
                        if (endOdometer != null && endOdometer.isJsonNull()) endOdometer = null;
                        // For {"endOdometer": 12345} the number is read as "12345", shown in the
                        // previous odometer field and kept in kmText.
                        String str = endOdometer != null ? endOdometer.getAsString() : null;
                        if (str == null) {
                            str = "";
                        }
                        ((TextInputEditText) activity.findCachedView(IdResources.etxtPreviousOdometer)).setText(str);
                        activity.viewModel.kmText = str;
                    }
                }
                return;
            }

            default: {
                // Any other index treats the value as a Boolean and passes it with btnSubmit to
                // PreferenceUtils.setButtonEnabled.
                PreferenceUtils.setButtonEnabled((Boolean) it, "it", (Button) activity.findCachedView(IdResources.btnSubmit));
                return;
            }
        }
    }
}
