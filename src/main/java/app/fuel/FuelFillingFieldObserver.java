/*
 * Reacts to changes in the fuel-filling screen's observed values by updating that activity's views
 * and view model, with one instance per value and its id choosing which branch of onChanged runs.
 * Validation flags set or clear error text on input layouts, and distance and odometer readings
 * are written into text fields. ApiResult updates show an error dialog on failure, or store lists
 * and odometer bounds on the view model on success. The submit result also swaps the progress bar
 * with the submit button, may save the returned request id in shared preferences, and shows a
 * bottom sheet with that id. Branches that read the activity's viewModel or context field throw
 * Kotlin's uninitialized-property exception when that field is still unset.
 */
package app.fuel;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.brisazo.ambulanceapp.modules.oxygenFuelFilling.fuel.FuelFillingActivity;
import com.brisazo.newmhemsapp.R;

import java.util.ArrayList;
import java.util.List;

import api2.ApiError;
import api2.ApiErrorMessagesKt;
import api2.ApiResult;
import app.model.ServerModel;
import app.res.IdResources;
import app.ui.ErrorBottomSheet;
import util.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FuelFillingFieldObserver implements Observer {
    // selects which of the activity's LiveData values this observer handles
    public final int id;
    /**
     * Activity whose cached views, view model, string resources and fragment manager every branch
     * works on; it is held for the observer's whole lifetime.
     */
    public final FuelFillingActivity activity;

    /**
     * The id is fixed here, so one instance handles one kind of value for its life; the cast at
     * the top of each branch must match what that LiveData emits, or onChanged throws
     * ClassCastException.
     */
    public FuelFillingFieldObserver(FuelFillingActivity fuelFillingActivity, int id) {
        this.id = id;
        this.activity = fuelFillingActivity;
    }

    @Override
    public final void onChanged(Object value) {
        // Ids 0 through 9 each have their own branch; any other id falls to default, which treats
        // the value as a Boolean for station address visibility.
        switch (id) {
            case 0: {
                Boolean valid = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null flag leaves the quantity error as it was; true clears it by passing null
                // to setError, and false shows the fixed message.
                if (valid != null) {
                    TextInputLayout textInputLayout = (TextInputLayout) owner.findCachedView(IdResources.txtFuelQuantity);
                    String str = null;
                    if (valid.booleanValue()) {
                        textInputLayout.setError(str);
                        return;
                    } else {
                        str = "Enter valid Fuel Quantity";
                        textInputLayout.setError(str);
                        return;
                    }
                }
                return;
            }
            case 1: {
                Integer it = (Integer) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (it != null) {
                    // The whole-number distance replaces whatever the field holds, written as
                    // decimal text, for example 142 becomes "142"; a null value leaves the field
                    // alone.
                    int distanceValue = it.intValue();
                    TextInputEditText textInputEditText = (TextInputEditText) owner.findCachedView(IdResources.etxtDistanceTravelled);
                    String distance = String.valueOf(distanceValue);
                    textInputEditText.setText(distance);
                    return;
                }
                return;
            }
            case 2: {
                Boolean checked = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (checked != null) {
                    // When checked, the station-name field and its layout are enabled before the
                    // view model is touched, so the name written below lands in an editable field;
                    // when unchecked, both are disabled and their text is left in place.
                    if (checked.booleanValue()) {
                        ((TextInputEditText) owner.findCachedView(IdResources.etxtFuelStationName)).setEnabled(true);
                        ((TextInputLayout) owner.findCachedView(IdResources.txtLytStationName)).setEnabled(true);
                        FuelFillingViewModel fuelFillingViewModel = owner.viewModel;
                        if (fuelFillingViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A ServerModel with id -1 and an empty name is passed as the fuel-type
                        // choice; the station name is then copied from whatever selectedFuelType
                        // the view model holds after that call returns.
                        fuelFillingViewModel.onFuelTypeSelected(new ServerModel(-1, "", 4));
                        FuelFillingViewModel fuelFillingViewModel2 = owner.viewModel;
                        if (fuelFillingViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ServerModel serverModel = fuelFillingViewModel2.selectedFuelType;
                        ((TextInputEditText) owner.findCachedView(IdResources.etxtFuelStationName)).setText(serverModel.getName());
                        return;
                    }
                    ((TextInputLayout) owner.findCachedView(IdResources.txtLytStationName)).setEnabled(false);
                    ((TextInputEditText) owner.findCachedView(IdResources.etxtFuelStationName)).setEnabled(false);
                    return;
                }
                return;
            }
            case 3: {
                ApiResult response = (ApiResult) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (response != null) {
                    ApiError error = response.error;
                    // Error and data are handled independently: the dialog is shown for an error,
                    // and a list in data is still stored if one came with it.
                    if (error != null) {
                        FragmentManager supportFragmentManager = owner.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, supportFragmentManager, owner, "", "");
                    }
                    if (response != null) {
                        List<ServerModel> paymentTypes = (List) response.data;
                        if (paymentTypes != null) {
                            FuelFillingViewModel fuelFillingViewModel3 = owner.viewModel;
                            if (fuelFillingViewModel3 != null) {
                                // The list is cast to ArrayList before it is stored, so the data
                                // must arrive as an ArrayList or this cast throws.
                                fuelFillingViewModel3.paymentTypes = (ArrayList) paymentTypes;
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                ApiResult result = (ApiResult) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ApiError error2 = result.error;
                String str2 = "";
                // On error only the dialog is shown and no odometer field or bound changes; the
                // dialog's context is the activity's own activity field, which throws if still
                // unset.
                if (error2 != null) {
                    FragmentManager supportFragmentManager2 = owner.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                    FuelFillingActivity fuelFillingActivity = owner.activity;
                    if (fuelFillingActivity != null) {
                        ApiErrorMessagesKt.showErrorDialog(error2, supportFragmentManager2, fuelFillingActivity, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    JsonElement jsonNode = (JsonElement) result.data;
                    // Data that is absent or not a JSON object is ignored, leaving both odometer
                    // fields and both stored bounds unchanged.
                    if (jsonNode != null && (jsonNode instanceof JsonObject)) {
                        JsonObject params = jsonNode.getAsJsonObject();
                        JsonElement previousOdoElement = params.get("previousOdo");
                        // A missing previousOdo key becomes the empty string, so the
                        // previous-odometer field is cleared instead of showing "null".
                        String prevOdometer = previousOdoElement != null ? previousOdoElement.getAsString() : null;
                        if (prevOdometer == null) {
                            prevOdometer = "";
                        }
                        // The same applies to lastupdateodo: str2 starts as "" and is replaced
                        // only when the key is present, so a missing key empties the
                        // updated-odometer field.
                        JsonElement lastOdoElement = params.get("lastupdateodo");
                        String lastOdometer = lastOdoElement != null ? lastOdoElement.getAsString() : null;
                        if (lastOdometer != null) {
                            str2 = lastOdometer;
                        }
                        TextInputEditText textInputEditText2 = (TextInputEditText) owner.findCachedView(IdResources.etxtPreviousOdometer);
                        String str3 = prevOdometer;
                        textInputEditText2.setText(str3);
                        TextInputEditText textInputEditText3 = (TextInputEditText) owner.findCachedView(IdResources.etxtUpdatedOdometer);
                        String str4 = str2;
                        textInputEditText3.setText(str4);
                        FuelFillingViewModel fuelFillingViewModel4 = owner.viewModel;
                        if (fuelFillingViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Both bounds are stored before updateSubmitEnabled runs, so the submit
                        // state is computed from the pair just received. The strings are parsed as
                        // decimal ints, for example "12450" gives 12450.
                        // A missing bound ("") is left as it was, since parseInt throws on it.
                        if (!prevOdometer.isEmpty()) {
                            fuelFillingViewModel4.minOdometer = Integer.parseInt(prevOdometer);
                        }
                        FuelFillingViewModel fuelFillingViewModel5 = owner.viewModel;
                        if (fuelFillingViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (!str2.isEmpty()) {
                            fuelFillingViewModel5.lastOdometer = Integer.parseInt(str2);
                        }
                        fuelFillingViewModel5.updateSubmitEnabled();
                        return;
                    }
                    return;
                }
            }
            case 5: {
                ApiResult response4 = (ApiResult) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The progress bar and submit button are set opposite to each other, so only one
                // is visible at a time, and this runs before the error and data checks so it
                // applies to every result.
                if (response4.loading) {
                    ((ProgressBar) owner.findCachedView(IdResources.progressDetails)).setVisibility(View.VISIBLE);
                    ((Button) owner.findCachedView(IdResources.btnSubmit)).setVisibility(View.GONE);
                } else {
                    ((ProgressBar) owner.findCachedView(IdResources.progressDetails)).setVisibility(View.GONE);
                    ((Button) owner.findCachedView(IdResources.btnSubmit)).setVisibility(View.VISIBLE);
                }
                ApiError error4 = response4.error;
                // On error the dialog is the only outcome; no request id is saved and no
                // confirmation sheet appears.
                if (error4 != null) {
                    FragmentManager supportFragmentManager3 = owner.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                    Context context = owner.activity;
                    if (context != null) {
                        ApiErrorMessagesKt.showErrorDialog(error4, supportFragmentManager3, context, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    JsonElement jsonNode2 = (JsonElement) response4.data;
                    if (jsonNode2 != null && (jsonNode2 instanceof JsonObject)) {
                        JsonObject reqstParams = jsonNode2.getAsJsonObject();
                        FuelFillingViewModel fuelFillingViewModel6 = owner.viewModel;
                        if (fuelFillingViewModel6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The request id is saved only when the view model's pricePerLitreText
                        // equals the literal "fuel_filling_without_case"; any other value skips
                        // the preference write but still shows the confirmation sheet.
                        if (Intrinsics.areEqual(fuelFillingViewModel6.pricePerLitreText, "fuel_filling_without_case")) {
                            Context context1 = owner.activity;
                            if (context1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            JsonElement query = reqstParams.get("requestId");
                            String str5 = query != null ? query.getAsString() : null;
                            if (str5 == null) {
                                str5 = "";
                            }
                            // Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory
                            // preferences at once and writes to disk in the background. A missing
                            // requestId is stored as "".
                            SharedPreferences mypreference = context1.getSharedPreferences("generalPref", 0);
                            Intrinsics.checkNotNullExpressionValue(mypreference, "context.getSharedPrefere\u2026S, Activity.MODE_PRIVATE)");
                            SharedPreferences.Editor edit = mypreference.edit();
                            edit.putString("fuelFillingRequestId", str5);
                            edit.apply();
                        }
                        String string = owner.getString(R.string.fuel_filling);
                        JsonElement requestIdElement = reqstParams.get("requestId");
                        // The message is formatted from the fuel_filling label and the requestId
                        // text; unlike the stored value, a missing requestId passes null into the
                        // format arguments here.
                        String string2 = owner.getString(R.string.on_road_off_road_request_sent_with_request_id, owner.getString(R.string.fuel_filling), requestIdElement != null ? requestIdElement.getAsString() : null);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fuel_filling)");
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.on_ro\u2026t(\"requestId\")?.asString)");
                        // The sheet gets a listener bound to this activity and the shared
                        // DistrictSelectedListener instance as its callbacks, and is shown under
                        // the tag "ErrorBSDialog".
                        new ErrorBottomSheet(string, string2, true, false, null, null, null, new InformedToSelectedListener(owner), DistrictSelectedListener.INSTANCE, null, 1248).show(owner.getSupportFragmentManager(), "ErrorBSDialog");
                        return;
                    }
                    return;
                }
            }
            case 6: {
                Boolean validExpiryYr = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Three states: true clears the expiry-year error, false asks for a valid year,
                // and null shows the select prompt and also empties the year field.
                if (validExpiryYr != null) {
                    TextInputLayout textInputLayout2 = (TextInputLayout) owner.findCachedView(IdResources.tilCardExpiryYear);
                    if (validExpiryYr.booleanValue()) {
                        textInputLayout2.setError(null);
                        return;
                    } else {
                        String string3 = owner.getString(R.string.select_valid_card_expiry_year);
                        textInputLayout2.setError(string3);
                        return;
                    }
                }
                TextInputLayout textInputLayout3 = (TextInputLayout) owner.findCachedView(IdResources.tilCardExpiryYear);
                String string4 = owner.getString(R.string.select_card_expiry_year);
                textInputLayout3.setError(string4);
                ((TextInputEditText) owner.findCachedView(IdResources.eTxtCardExpiryYear)).setText("");
                return;
            }
            case 7: {
                Boolean validationError = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The background drawable follows the boolean returned by
                // PreferenceUtils.setButtonEnabled: true gives the normal gradient, false the
                // disabled one; both paths need the activity's context field to be set.
                if (PreferenceUtils.setButtonEnabled(validationError, "it", (Button) owner.findCachedView(IdResources.btnSubmit))) {
                    Button button = (Button) owner.findCachedView(IdResources.btnSubmit);
                    Context context2 = owner.activity;
                    if (context2 != null) {
                        button.setBackground(ContextCompat.getDrawable(context2, R.drawable.app_general_button_gradient));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                } else {
                    Button button2 = (Button) owner.findCachedView(IdResources.btnSubmit);
                    Context context3 = owner.activity;
                    if (context3 != null) {
                        button2.setBackground(ContextCompat.getDrawable(context3, R.drawable.app_general_button_disabled_gradient));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
            }
            case 8: {
                Boolean valid1 = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null flag leaves the mobile number error unchanged; true clears it and false
                // shows the fixed message.
                if (valid1 != null) {
                    TextInputLayout textInputLayout4 = (TextInputLayout) owner.findCachedView(IdResources.txtLytStationMobileNumber);
                    String str6 = null;
                    if (valid1.booleanValue()) {
                        textInputLayout4.setError(str6);
                        return;
                    } else {
                        str6 = "Enter valid Mobile Number.";
                        textInputLayout4.setError(str6);
                        return;
                    }
                }
                return;
            }
            case 9: {
                Boolean isMatched = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null isMatched fails this check and throws before any view changes, whereas
                // the other Boolean branches ignore null.
                Intrinsics.checkNotNullExpressionValue(isMatched, "it");
                TextInputLayout textInputLayout5 = (TextInputLayout) owner.findCachedView(IdResources.txtFuelQuantity);
                if (isMatched.booleanValue()) {
                    textInputLayout5.setError(null);
                    return;
                } else {
                    String string5 = owner.getString(R.string.fuel_quantity_validation);
                    textInputLayout5.setError(string5);
                    return;
                }
            }
            default: {
                Boolean visible = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // True shows the two station address views and the two other-name views; false
                // hides all four with GONE (8), so they take no layout space; null changes
                // nothing.
                if (visible != null) {
                    if (visible.booleanValue()) {
                        ((TextView) owner.findCachedView(IdResources.txtStationAddress)).setVisibility(View.VISIBLE);
                        ((TextInputLayout) owner.findCachedView(IdResources.txtLytStationAddress)).setVisibility(View.VISIBLE);
                        ((TextInputLayout) owner.findCachedView(IdResources.txtLytStationOtherName)).setVisibility(View.VISIBLE);
                        ((TextView) owner.findCachedView(IdResources.txtStationOtherName)).setVisibility(View.VISIBLE);
                        return;
                    }
                    ((TextView) owner.findCachedView(IdResources.txtStationAddress)).setVisibility(8);
                    ((TextInputLayout) owner.findCachedView(IdResources.txtLytStationAddress)).setVisibility(8);
                    ((TextInputLayout) owner.findCachedView(IdResources.txtLytStationOtherName)).setVisibility(8);
                    ((TextView) owner.findCachedView(IdResources.txtStationOtherName)).setVisibility(8);
                    return;
                }
                return;
            }
        }
    }
}
