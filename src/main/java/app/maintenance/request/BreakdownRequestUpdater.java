/*
 * Observes four LiveData streams of the breakdown-request screen, and kind picks which one. Kind 0
 * handles a JSON reply: it shows an error dialog, or copies endOdometer into the current-odometer
 * field and the view model. Kind 1 drives the submit button. Kind 2 reveals the time picker once a
 * day is chosen and writes a prompt, or clears the text for a null day. Other kinds set or clear
 * the odometer validation error.
 */
package app.maintenance.request;

import android.view.View;
import android.widget.Button;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.res.IdResources;

import app.ui.DateUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.breakdown.BreakdownRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import util.PreferenceUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;





public final class BreakdownRequestUpdater implements Observer {
    public final BreakdownRequestActivity activity;
    public final int kind;

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ApiResult<JsonNode> it = (ApiResult<JsonNode>) t;

                // The result itself must be non-null; an error wins over data.
                if (it.error != null) {
                    ApiError error = it.error;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");

                    BreakdownRequestActivity context = activity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }

                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, context, null, 12);
                } else if (it.data != null) {
                    JsonElement data = it.data.element;
                    // Only a JSON object is read; arrays, primitives or null elements leave the
                    // field unchanged.
                    if (data instanceof JsonObject) {
                        JsonElement endOdometer = data.getAsJsonObject().get("endOdometer");
                        // A missing or JSON-null endOdometer becomes an empty string. For example,
                        // {"endOdometer": 1520} gives "1520" and {"endOdometer": null} gives "".
                        String odometer = endOdometer != null && !endOdometer.isJsonNull() ? endOdometer.getAsString() : null;
                        String currentOdometer = odometer != null ? odometer : "";

                        ((TextInputEditText) activity.findCachedView(IdResources.etxtCurrentOdometer)).setText(currentOdometer);

                        BreakdownRequestViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The same odometer text shown in the field is also stored in
                        // viewModel.workshopName.
                        viewModel.workshopName = currentOdometer;
                    }
                }
            }
            case 1 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean it = (Boolean) t;
                Button btnSubmit = (Button) activity.findCachedView(IdResources.btnSubmit);
                PreferenceUtils.setButtonEnabled(it, "it", btnSubmit);
            }
            case 2 -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Date it = (Date) t;
                String format = null;
                // A non-null day shows the time picker and its button and hides the calendar, so
                // the user moves on to choosing a time.
                if (it != null) {
                    TimePickerExtended picker = (TimePickerExtended) activity.findCachedView(IdResources.pickerExpectedOnRoadTime);
                    picker.setVisibility(View.VISIBLE);
                    MaterialButton btn = (MaterialButton) activity.findCachedView(IdResources.btnExpectedOnRoadTime);
                    btn.setVisibility(View.VISIBLE);
                    MaterialCalendarView cal = (MaterialCalendarView) activity.findCachedView(IdResources.calendarExpectedOnRoadDate);
                    cal.setVisibility(View.GONE);
                    TextInputEditText al = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);

                    format = DateUtils.formatSlashDate(it);

                    // The slash date plus a trailing space fills the select-time template, and the
                    // result is kept in format so the clearing step below is skipped.
                    String timeText = activity.getString(R.string.select_calendar_time, format + " ");
                    al.setText(timeText);
                    format = timeText;
                }

                // format is null only when the day was null, which empties the date-time field.
                if (format == null) {
                    TextInputEditText al = (TextInputEditText) activity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);
                    al.setText("");
                }
            }
            default -> {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Boolean it = (Boolean) t;
                String format = null;
                if (it != null) {
                    boolean flag = it.booleanValue();
                    TextInputLayout layout;
                    // True leaves format null and so clears the error, false shows the
                    // invalid-odometer message, and a null flag changes nothing.
                    if (flag) {
                        layout = (TextInputLayout) activity.findCachedView(IdResources.tilCurrentOdometer);
                    } else {
                        layout = (TextInputLayout) activity.findCachedView(IdResources.tilCurrentOdometer);
                        format = activity.getString(R.string.select_valid_current_odometer);
                    }

                    layout.setError(format);
                }
            }
        }
    }

    public BreakdownRequestUpdater(BreakdownRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
