/*
 * Observes three LiveData streams of the request screen, with kind choosing the handling. Kind 0
 * takes a fetched result and either shows its error dialog or copies its "endOdometer" value into
 * the current odometer field and the view model's vehicleNo. Kind 1 enables or disables the submit
 * button from a Boolean. Any other kind reacts only to true: it hides the time picker and its
 * button, fills the date-time field from fromDate and toDate, and clears that field's error.
 */
package app.preventive.viewmodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisazo.ambulanceapp.modules.maintenance.preventive.PreventiveRequestActivity;
import com.calbetra.timepicker.TimePickerExtended;

import java.util.Date;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;

import app.res.IdResources;
import app.ui.DateUtils;

import util.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;
import app.domain.JsonNode;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PreventiveRequestStateObserver implements Observer {
    public final int kind;
    public final PreventiveRequestActivity activity;

    public PreventiveRequestStateObserver(PreventiveRequestActivity preventiveRequestActivity, int i) {
        this.kind = i;
        this.activity = preventiveRequestActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PreventiveRequestActivity preventiveRequestActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // result is dereferenced without a check, so this stream must not emit null.
                ApiResult result = (ApiResult) obj;
                ApiError error = result.error;
                if (error != null) {
                    FragmentManager fragmentManager = preventiveRequestActivity.getSupportFragmentManager();
                    PreventiveRequestActivity context = preventiveRequestActivity.context;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    ApiErrorMessagesKt.showErrorDialog$default(error, fragmentManager, context, null, 12);
                } else {
                    // Only a JsonNode payload yields an element; any other payload becomes null
                    // and is skipped by the check below.
                    JsonElement data = result.data instanceof JsonNode ? ((JsonNode) result.data).element : null;
                    // endOdometer is read only when data is an JsonObject; any other data leaves field
                    // and view model unchanged.
                    if (data != null && data instanceof JsonObject) {
                        JsonElement endOdometer = data.getAsJsonObject().get("endOdometer");
                        String odometer;
                        // A missing key and an explicit JSON null both end up as an empty string,
                        // so {"endOdometer": 12345} shows "12345" while {"endOdometer": null}
                        // clears the field.
                        if (endOdometer != null && !endOdometer.isJsonNull()) {
                            odometer = endOdometer.getAsString();
                        } else {
                            odometer = null;
                        }
                        if (odometer == null) {
                            odometer = "";
                        }
                        ((TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.etxtCurrentOdometer)).setText(odometer);
                        PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The same text shown in the field is stored, so the view and the view
                        // model hold the same value.
                        viewModel.vehicleNo = odometer;
                    }
                }
                return;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                PreferenceUtils.setButtonEnabled(bool, "it", (Button) preventiveRequestActivity.findCachedView(IdResources.btnSubmit));
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // areEqual with TRUE treats null and false alike, and neither one changes the
                // views.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    ((TimePickerExtended) preventiveRequestActivity.findCachedView(IdResources.pickerExpectedOnRoadTime)).setVisibility(View.GONE);
                    ((MaterialButton) preventiveRequestActivity.findCachedView(IdResources.btnExpectedOnRoadTime)).setVisibility(View.GONE);
                    TextView dateTimeView = (TextInputEditText) preventiveRequestActivity.findCachedView(IdResources.eTxtExpectedOnRoadDateTime);
                    StringBuilder builder = new StringBuilder();
                    PreventiveRequestViewModel viewModel = preventiveRequestActivity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date date = viewModel.fromDate;
                    // The text is the slash-formatted fromDate, one space, then toDate in the
                    // locale time format, both read from the view model when the flag turns true.
                    StringBuilder dateBuilder = builder.append(date != null ? DateUtils.formatSlashDate(date) : null).append(' ');
                    PreventiveRequestViewModel viewModel2 = preventiveRequestActivity.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Date time = viewModel2.toDate;
                    dateTimeView.setText(dateBuilder.append(time != null ? DateUtils.formatTimeLocale(time) : null).toString());
                    ((TextInputLayout) preventiveRequestActivity.findCachedView(IdResources.tilExpectedOnRoadDateTime)).setError(null);
                }
                return;
            }
        }
    }
}
