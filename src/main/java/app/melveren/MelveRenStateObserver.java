/*
 * Runs one of four reactions to live-data values, chosen by the action code fixed at construction.
 * Code 0 follows the submit result: the loading flag swaps the progress bar and the submit button,
 * an error opens a dialog, and returned data shows a confirmation toast and closes the screen.
 * Code 1 passes the value to PreferenceUtils.setButtonEnabled and picks the button background from
 * the flag it returns. Code 2 turns a calendar selection into a visible time picker and date text.
 * Any other code copies endOdometer from a details result into the previous-odometer field and the
 * view model.
 */
package app.melveren;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.vehicleManagement.melveRen.AddDemoAndTrainingActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import util.PreferenceUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.res.IdResources;
import app.ui.DateUtils;

public final class MelveRenStateObserver implements Observer {
    public final int action;
    public final AddDemoAndTrainingActivity activity;

    public MelveRenStateObserver(AddDemoAndTrainingActivity addDemoAndTrainingActivity, int i) {
        this.action = i;
        this.activity = addDemoAndTrainingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str;
        switch (this.action) {
            case 0:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity, "this$0");
                // The posted result must be non-null, since it is read without a check. 0 is
                // View.VISIBLE and 8 is View.GONE, so while loading only the spinner shows, and
                // otherwise only the submit button shows.
                if (apiResult.loading) {
                    ((ProgressBar) addDemoAndTrainingActivity.findView(IdResources.progressDetails)).setVisibility(0);
                    ((Button) addDemoAndTrainingActivity.findView(IdResources.btnSubmit)).setVisibility(8);
                } else {
                    ((ProgressBar) addDemoAndTrainingActivity.findView(IdResources.progressDetails)).setVisibility(8);
                    ((Button) addDemoAndTrainingActivity.findView(IdResources.btnSubmit)).setVisibility(0);
                }
                ApiError apiError = apiResult.error;
                // The error is checked before the data, so a result that carries an error never
                // shows the toast or finishes the screen.
                if (apiError != null) {
                    FragmentManager supportFragmentManager = addDemoAndTrainingActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    AddDemoAndTrainingActivity context = addDemoAndTrainingActivity.activity;
                    if (context != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiError, supportFragmentManager, context, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else if (((JsonElement) apiResult.data) != null) {
                    AddDemoAndTrainingActivity context2 = addDemoAndTrainingActivity.activity;
                    if (context2 != null) {
                        // Duration 1 is Toast.LENGTH_LONG. finish closes the screen once the
                        // submission has returned data.
                        Toast.makeText(context2, addDemoAndTrainingActivity.getString(R.string.demo_and_training_details_submitted), 1).show();
                        addDemoAndTrainingActivity.finish();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                } else {
                    // A result with neither an error nor data, such as the loading state, changes
                    // nothing beyond the visibility set above.
                    return;
                }
            case 1:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int i2 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity2, "this$0");
                int i3 = IdResources.btnSubmit;
                Button button;
                AddDemoAndTrainingActivity context3;
                int drawable;
                // The flag returned by setButtonEnabled picks the background. True gives
                // app_general_button_gradient, and false gives
                // app_general_button_disabled_gradient.
                if (PreferenceUtils.setButtonEnabled(bool, "it", (Button) addDemoAndTrainingActivity2.findView(i3))) {
                    button = (Button) addDemoAndTrainingActivity2.findView(i3);
                    context3 = addDemoAndTrainingActivity2.activity;
                    // Both branches need the activity's context field to load the drawable; a null
                    // value throws.
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    drawable = R.drawable.app_general_button_gradient;
                } else {
                    button = (Button) addDemoAndTrainingActivity2.findView(i3);
                    context3 = addDemoAndTrainingActivity2.activity;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    drawable = R.drawable.app_general_button_disabled_gradient;
                }
                button.setBackground(ContextCompat.getDrawable(context3, drawable));
                return;
            case 2:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity3 = this.activity;
                Pair pair = (Pair) obj;
                int i4 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity3, "this$0");
                // Stays null only when the first value of the pair is null, which then empties the
                // field. For example, (TRUE, date) shows the picker and its button, hides the
                // calendar and fills the text. (FALSE, date) changes nothing, and (null, date)
                // empties the field.
                Object result = null;
                Boolean bool2 = (Boolean) pair.getFirst();
                if (bool2 != null) {
                    bool2.booleanValue();
                    if (Intrinsics.areEqual(pair.getFirst(), Boolean.TRUE)) {
                        ((TimePickerExtended) addDemoAndTrainingActivity3.findView(IdResources.pickerTrainingTime)).setVisibility(0);
                        ((MaterialButton) addDemoAndTrainingActivity3.findView(IdResources.btnTrainingTime)).setVisibility(0);
                        ((MaterialCalendarView) addDemoAndTrainingActivity3.findView(IdResources.calendarTrainingDate)).setVisibility(8);
                        TextView textView = (TextInputEditText) addDemoAndTrainingActivity3.findView(IdResources.eTxtTrainingDateTime);
                        StringBuilder sb = new StringBuilder();
                        Date date = (Date) pair.getSecond();
                        if (date != null) {
                            str = DateUtils.formatSlashDate(date);
                        } else {
                            str = null;
                        }
                        // The formatted date, or null when the pair holds no date, goes with a
                        // space to PreferenceUtils.appendAndBuild. Its result is the argument of
                        // the select_calendar_time string.
                        textView.setText(addDemoAndTrainingActivity3.getString(R.string.select_calendar_time, PreferenceUtils.appendAndBuild(sb, str, ' ')));
                    }
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    ((TextInputEditText) addDemoAndTrainingActivity3.findView(IdResources.eTxtTrainingDateTime)).setText("");
                    return;
                }
                return;
            default:
                AddDemoAndTrainingActivity addDemoAndTrainingActivity4 = this.activity;
                ApiResult apiResult2 = (ApiResult) obj;
                int i5 = AddDemoAndTrainingActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(addDemoAndTrainingActivity4, "this$0");
                ApiError apiError2 = apiResult2.error;
                if (apiError2 != null) {
                    FragmentManager supportFragmentManager2 = addDemoAndTrainingActivity4.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    AddDemoAndTrainingActivity context5 = addDemoAndTrainingActivity4.activity;
                    if (context5 != null) {
                        ApiErrorMessagesKt.showErrorDialog(apiError2, supportFragmentManager2, context5, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    JsonElement jsonElement = (JsonElement) apiResult2.data;
                    if (jsonElement != null) {
                        // A data value that is not a JSON object, such as an array or a primitive,
                        // is ignored.
                        if (jsonElement instanceof JsonObject) {
                            JsonElement endOdometer = jsonElement.getAsJsonObject().get("endOdometer");
                            // A JSON null is read as a missing key, since getAsString would throw on it.
                            if (endOdometer != null && endOdometer.isJsonNull()) endOdometer = null;
                            String asText = endOdometer != null ? endOdometer.getAsString() : null;
                            if (asText == null) {
                                // A missing or JSON-null key shows an empty field, and the view
                                // model keeps its earlier previousOdometer.
                                asText = "";
                            }
                            ((TextInputEditText) addDemoAndTrainingActivity4.findView(IdResources.etxtPreviousOdometer)).setText(asText);
                            MelveRenViewModel melveRenViewModel = addDemoAndTrainingActivity4.viewModel;
                            if (melveRenViewModel != null) {
                                // For example, an endOdometer of 12500 is read as "12500", shown
                                // in the field and stored as 12500. The text must be a whole
                                // number for Integer.parseInt: "12500.5" would throw
                                // NumberFormatException.
                                if (!asText.isEmpty())
                                    melveRenViewModel.previousOdometer = Integer.parseInt(asText);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                    }
                    return;
                }
        }
    }
}
