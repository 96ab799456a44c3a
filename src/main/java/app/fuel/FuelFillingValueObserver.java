/*
 * Applies a second set of observed values to the fuel-filling screen, with the same
 * id-per-instance dispatch as the field observer. It loads the odometer photo through Glide,
 * writes computed mileage and total amount into text fields, and stores fuel-type and remark lists
 * from ApiResult responses on the view model. It also records the GPS reading and refreshes submit
 * state, shows odometer range and rate errors, and raises a bottom sheet when the allowed odometer
 * difference is exceeded. Branches that read viewModel or the activity's context field throw
 * Kotlin's uninitialized-property exception when that field is unset.
 */
package app.fuel;

import android.view.View;
import android.widget.ImageView;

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
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class FuelFillingValueObserver implements Observer {
    // selects which of the activity's LiveData values this observer handles
    public final int id;
    public final FuelFillingActivity activity;

    /**
     * The id is fixed for the instance's life and must match the type its LiveData emits, since
     * each branch casts the value before use.
     */
    public FuelFillingValueObserver(FuelFillingActivity fuelFillingActivity, int id) {
        this.id = id;
        this.activity = fuelFillingActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (id) {
            case 0: {
                String url = (String) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A non-null url is loaded with the default image as placeholder, cached with
                // DiskCacheStrategy.ALL, center-cropped and shown; a null url hides the image with
                // GONE instead.
                if (url != null) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(owner).load(url).placeholder(R.drawable.default_image)).diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop())).into((ImageView) owner.findCachedView(IdResources.imgReportOdometer));
                    ((ImageView) owner.findCachedView(IdResources.imgReportOdometer)).setVisibility(View.VISIBLE);
                }
                if (url == null) {
                    ((ImageView) owner.findCachedView(IdResources.imgReportOdometer)).setVisibility(8);
                    return;
                }
                return;
            }
            case 1: {
                Double it = (Double) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (it != null) {
                    double kmpl = it.doubleValue();
                    // A value of exactly 0.0 is skipped, so the field keeps its previous text; any
                    // other value is written as Java's double text, for example 12.5 becomes
                    // "12.5".
                    if (!(kmpl == 0.0d)) {
                        ((TextInputEditText) owner.findCachedView(IdResources.etxtKMPL)).setText(String.valueOf(kmpl));
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                Double amount = (Double) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (amount != null) {
                    double totalAmount = amount.doubleValue();
                    // Totals above 7000 show the validation error and blank the field, while
                    // exactly 7000 is accepted; for example 7000.5 is rejected, 6500.0 clears the
                    // error and writes "6500.0", and 0.0 leaves both error and text as they are.
                    if (totalAmount > 7000) {
                        ((TextInputLayout) owner.findCachedView(IdResources.txtFuelTotalAmount)).setError(owner.getString(R.string.fuel_total_amount_validation));
                        ((TextInputEditText) owner.findCachedView(IdResources.etxtFuelTotalAmount)).setText("");
                        return;
                    } else {
                        if (totalAmount == 0.0d) {
                            return;
                        }
                        ((TextInputLayout) owner.findCachedView(IdResources.txtFuelTotalAmount)).setError(null);
                        ((TextInputEditText) owner.findCachedView(IdResources.etxtFuelTotalAmount)).setText(String.valueOf(totalAmount));
                        return;
                    }
                }
                return;
            }
            case 3: {
                ApiResult response2 = (ApiResult) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (response2 != null) {
                    ApiError error = response2.error;
                    if (error != null) {
                        FragmentManager supportFragmentManager = owner.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error, supportFragmentManager, owner, "", "");
                    }
                    if (response2 != null) {
                        List<ServerModel> fuelTypes = (List) response2.data;
                        if (fuelTypes != null) {
                            // An "Other" entry with id 0 is inserted at index 0 of the received
                            // list itself, so it comes ahead of the server's items and the list
                            // grows by one; the list must allow insertion.
                            fuelTypes.add(0, new ServerModel(0, "Other", 4));
                            FuelFillingViewModel fuelFillingViewModel = owner.viewModel;
                            if (fuelFillingViewModel != null) {
                                fuelFillingViewModel.fuelTypes = (ArrayList) fuelTypes;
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
                ApiResult response3 = (ApiResult) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (response3 != null) {
                    ApiError error2 = response3.error;
                    if (error2 != null) {
                        FragmentManager supportFragmentManager2 = owner.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                        ApiErrorMessagesKt.showErrorDialog(error2, supportFragmentManager2, owner, "", "");
                    }
                    if (response3 != null) {
                        List<ServerModel> remarks = (List) response3.data;
                        if (remarks != null) {
                            FuelFillingViewModel fuelFillingViewModel2 = owner.viewModel;
                            if (fuelFillingViewModel2 != null) {
                                // Remarks are stored only when data is present, and the cast
                                // requires the list to be an ArrayList; an error dialog does not
                                // stop this.
                                fuelFillingViewModel2.remarkTypes = (ArrayList) remarks;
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
            case 5: {
                ApiResult result = (ApiResult) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ApiError error4 = result.error;
                // On error only the dialog is shown, using the activity's own activity field as
                // context, and the GPS reading is not touched.
                if (error4 != null) {
                    FragmentManager supportFragmentManager3 = owner.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager3, "supportFragmentManager");
                    FuelFillingActivity fuelFillingActivity = owner.activity;
                    if (fuelFillingActivity != null) {
                        ApiErrorMessagesKt.showErrorDialog(error4, supportFragmentManager3, fuelFillingActivity, "", "");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                JsonElement jsonNode = (JsonElement) result.data;
                if (jsonNode != null) {
                    // Data must be a JSON object here, since Gson's getAsJsonObject throws
                    // IllegalStateException otherwise; a missing gpsOdo key counts as 0.0.
                    JsonObject params = jsonNode.getAsJsonObject();
                    JsonElement gpsOdoElement = params.get("gpsOdo");
                    double gpsOdo = gpsOdoElement != null ? gpsOdoElement.getAsDouble() : 0.0d;
                    FuelFillingViewModel fuelFillingViewModel3 = owner.viewModel;
                    if (fuelFillingViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The reading is stored in pendingLitres and updateSubmitEnabled runs before
                    // the text is set, so submit state already reflects it; the field then shows
                    // pendingLitres read back, for example 1234.0 gives "1234.0".
                    fuelFillingViewModel3.pendingLitres = gpsOdo;
                    fuelFillingViewModel3.updateSubmitEnabled();
                    TextInputEditText gpsOdometerText = (TextInputEditText) owner.findCachedView(IdResources.etxtGpsOdometer);
                    FuelFillingViewModel fuelFillingViewModel4 = owner.viewModel;
                    if (fuelFillingViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    gpsOdometerText.setText(String.valueOf(fuelFillingViewModel4.pendingLitres));
                    return;
                }
                return;
            }
            case 6: {
                Boolean validRange = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (validRange != null) {
                    // A null flag leaves the odometer error as it was; true clears it and false
                    // shows the valid-odometer message.
                    TextInputLayout textInputLayout = (TextInputLayout) owner.findCachedView(IdResources.tilCurrentOdometer);
                    if (validRange.booleanValue()) {
                        textInputLayout.setError(null);
                        return;
                    } else {
                        String string = owner.getString(R.string.select_valid_current_odometer);
                        textInputLayout.setError(string);
                        return;
                    }
                }
                return;
            }
            case 7: {
                Boolean exceeded = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only a true value shows the sheet; false and null do nothing.
                if (exceeded != null && exceeded.booleanValue()) {
                    String string2 = owner.getString(R.string.error_title);
                    FuelFillingViewModel fuelFillingViewModel5 = owner.viewModel;
                    if (fuelFillingViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The message is formatted with the view model's odometerDifference as it
                    // stands when the flag turns true.
                    String string3 = owner.getString(R.string.max_difference_allowed, fuelFillingViewModel5.odometerDifference);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.max_d\u2026,viewModel.maxDifferance)");
                    new ErrorBottomSheet(string2, string3, false, false, null, null, null, StockRequestViewModel.INSTANCE, IncidentClosureNewViewModel.INSTANCE, null, 1256).show(owner.getSupportFragmentManager(), "ErrorBSDialog");
                    return;
                }
                return;
            }
            default: {
                Boolean validPrice = (Boolean) value;
                FuelFillingActivity owner = this.activity;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null flag leaves the rate error unchanged; true clears it and false shows the
                // fixed message.
                if (validPrice != null) {
                    TextInputLayout textInputLayout2 = (TextInputLayout) owner.findCachedView(IdResources.txtFuelAmount);
                    String rateError = null;
                    if (validPrice.booleanValue()) {
                        textInputLayout2.setError(rateError);
                        return;
                    } else {
                        rateError = "Enter valid Fuel Rate";
                        textInputLayout2.setError(rateError);
                        return;
                    }
                }
                return;
            }
        }
    }
}
