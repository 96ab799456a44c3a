/*
 * LiveData observer for the off-road request screen; the mode passed to the constructor picks its
 * branch, so one class serves five kinds of value. Mode 0 reads an API reply and copies its
 * endOdometer into the current odometer field and view model. Mode 1 hands a Boolean to the submit
 * button helper. Mode 2 switches the date area from calendar to time picker once a date exists.
 * Mode 3 shows or clears the odometer validation error. Any other mode shows API errors and stores
 * the remarks list that the remark bottom sheet reads later.
 */
package app.maintenance.offroad2;

import android.widget.Button;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.brisazo.ambulanceapp.modules.maintenance.offRoad.OffroadRequestActivity;
import com.brisazo.newmhemsapp.R;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.res.IdResources;
import app.ui.DateUtils;
import util.PreferenceUtils;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public final class RequestObserver implements Observer {
    /**
     * Modes 0 to 3 each have their own case in onChanged, and every other value takes the remarks
     * branch.
     */
    public final int mode;
    public final OffroadRequestActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        // Stays null unless mode 3 receives FALSE, so setError gets null for TRUE and any shown
        // error is cleared.
        String errorText = null;
        Object unit = null;
        // Defaults to the empty string, so a JsonObject without a usable endOdometer clears the
        // field and stores "" in the view model.
        String odometer = "";
        switch (mode) {
            case 0: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                ApiError error = apiResult.error;
                if (error != null) {
                    FragmentManager supportFragmentManager = offroadRequestActivity.getSupportFragmentManager();
                    OffroadRequestActivity context = offroadRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // On error only the dialog appears; the odometer field and view model keep
                    // their old values.
                    ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, context, null, 12);
                } else {
                    // Only data wrapped in JsonNode is unwrapped; any other payload type gives
                    // null and the branch below is skipped.
                    JsonElement data = apiResult.data instanceof JsonNode ? ((JsonNode) apiResult.data).element : null;
                    // Only an JsonObject payload is read. Any other data leaves the odometer field and
                    // the viewModel unchanged.
                    if (data != null && data instanceof JsonObject) {
                        JsonElement endOdometer = data.getAsJsonObject().get("endOdometer");
                        // A JSON null is read as a missing key, since getAsString would throw on it.
                        if (endOdometer != null && endOdometer.isJsonNull()) endOdometer = null;
                        String text;
                        if (endOdometer != null) {
                            // getAsString gives the primitive's text, so a numeric 12345 becomes
                            // "12345".
                            text = endOdometer.getAsString();
                        } else {
                            text = null;
                        }
                        if (text != null) {
                            odometer = text;
                        }
                        ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.etxtCurrentOdometer)).setText(odometer);
                        OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The view model keeps exactly the string the field shows, including ""
                        // when no value was found.
                        viewModel.currentOdometer = odometer;
                    }
                }
                return;
            }
            case 1: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                // PreferenceUtils.setButtonEnabled gets the Boolean, the label "it", and the
                // submit button.
                PreferenceUtils.setButtonEnabled(bool, "it", (Button) offroadRequestActivity._$_findCachedViewById(IdResources.btnSubmit));
                return;
            }
            case 2: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                Date date = (Date) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                // A non-null date makes the time picker and its button VISIBLE (0), hides the
                // calendar with GONE (8), and fills the field through select_calendar_time with
                // the slash date plus a trailing space.
                if (date != null) {
                    ((TimePickerExtended) offroadRequestActivity._$_findCachedViewById(IdResources.pickerExpectedOnRoadTime)).setVisibility(0);
                    ((MaterialButton) offroadRequestActivity._$_findCachedViewById(IdResources.btnExpectedOnRoadTime)).setVisibility(0);
                    ((MaterialCalendarView) offroadRequestActivity._$_findCachedViewById(IdResources.calendarExpectedOnRoadDate)).setVisibility(8);
                    ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.eTxtExpectedOnRoadDateTime))
                            .setText(offroadRequestActivity.getString(R.string.select_calendar_time, DateUtils.formatSlashDate(date) + " "));
                    unit = Unit.INSTANCE;
                }
                // unit is set only when a date was handled, so a null date clears the field
                // instead.
                if (unit == null) {
                    ((TextInputEditText) offroadRequestActivity._$_findCachedViewById(IdResources.eTxtExpectedOnRoadDateTime)).setText("");
                }
                return;
            }
            case 3: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                Boolean valid = (Boolean) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                // Null changes nothing; TRUE clears the odometer error and FALSE shows
                // select_valid_current_odometer.
                if (valid != null) {
                    TextInputLayout layout;
                    if (valid) {
                        layout = (TextInputLayout) offroadRequestActivity._$_findCachedViewById(IdResources.tilCurrentOdometer);
                    } else {
                        layout = (TextInputLayout) offroadRequestActivity._$_findCachedViewById(IdResources.tilCurrentOdometer);
                        errorText = offroadRequestActivity.getString(R.string.select_valid_current_odometer);
                        unit = errorText;
                    }
                    layout.setError(errorText);
                }
                return;
            }
            default: {
                OffroadRequestActivity offroadRequestActivity = this.activity;
                ApiResult apiResult = (ApiResult) obj;
                int i = OffroadRequestActivity.DEFAULT_VALUE;
                if (apiResult != null) {
                    // Errors and data are checked separately, so one result can both show a dialog
                    // and replace the remarks.
                    ApiError error = apiResult.error;
                    if (error != null) {
                        FragmentManager supportFragmentManager = offroadRequestActivity.getSupportFragmentManager();
                        ApiErrorMessagesKt.showErrorDialog$default(error, supportFragmentManager, offroadRequestActivity, null, 12);
                    }
                }
                if (apiResult != null) {
                    List list = (List) apiResult.data;
                    // Null data leaves the existing remarks in place; a non-null list must be an
                    // ArrayList for the cast below.
                    if (list != null) {
                        OffroadRequestViewModel viewModel = offroadRequestActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        viewModel.remarks = (ArrayList) list;
                    }
                }
                return;
            }
        }
    }

    public RequestObserver(OffroadRequestActivity offroadRequestActivity, int mode) {
        this.mode = mode;
        this.activity = offroadRequestActivity;
    }
}
